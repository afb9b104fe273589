/*
 * Deletes one row by id through Room's deletion adapter, choosing the table by the variant fixed
 * at construction. createQuery gives the DELETE text with one placeholder, and handle calls bind
 * to fill it with the id of the entity passed in, cast to the row type of that variant.
 */
package app.drinkwater.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.template.Template;

public final class DeleteByIdAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes from drink_water, any other value from Templates
    public final int variant;
    public final Object entity;

    public DeleteByIdAdapter(Object entity, RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
        this.entity = entity;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `drink_water` WHERE `id` = ?";
            default:
                return "DELETE FROM `Templates` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (variant) {
            case 0:
                // Variant 0 casts to DrinkWaterModel; an entity of any other type throws
                // ClassCastException.
                statement.bindLong(1, ((DrinkWaterModel) entity).id);
                return;
            default:
                statement.bindLong(1, ((Template) entity).id);
        }
    }
}
