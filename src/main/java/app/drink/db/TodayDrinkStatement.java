package app.drink.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a TodayDrink to either a delete or a full-row update; kind picks the statement text in
 * createQuery() and the binding in bindEntity.
 */
public final class TodayDrinkStatement extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a row by id, anything else updates the whole row
    public final int kind;

    public TodayDrinkStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (TodayDrink) obj);
                return;
            default:
                bindEntity(statement, (TodayDrink) obj);
                return;
        }
    }

    /**
     * Parameter indices must follow the ? order in createQuery(). The delete binds only index 1; the update
     * binds 1–7.
     */
    public final void bindEntity(SupportSQLiteStatement statement, TodayDrink todayDrink) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, todayDrink.drinkId);
                return;
            default:
                statement.bindLong(1, todayDrink.drinkId);
                statement.bindLong(2, todayDrink.amountWater);
                // A null text field binds SQL NULL instead of a string.
                if (todayDrink.dateTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, todayDrink.dateTime);
                }
                if (todayDrink.type == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, todayDrink.type);
                }
                if (todayDrink.unit == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, todayDrink.unit);
                }
                statement.bindLong(6, todayDrink.dailyTarget);
                // Index 7 is the WHERE id, so the row matched is the one whose id the SET rewrites
                // to the same value.
                statement.bindLong(7, todayDrink.drinkId);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `today_drink` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint failure abort this statement. Column
                // dailyTodayTarget is filled from the field dailyTarget.
                return "UPDATE OR ABORT `today_drink` SET `id` = ?,`amountWater` = ?,`dateTime` = ?,`type` = ?,`unit` = ?,`dailyTodayTarget` = ? WHERE `id` = ?";
        }
    }
}
