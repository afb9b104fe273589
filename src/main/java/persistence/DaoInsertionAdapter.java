/*
 * Builds Room insert statements for four tables in one class. createQuery gives the SQL for kind,
 * and bind fills that statement's placeholders from one entity in the same column order. Room asks
 * for the query when it prepares the statement, then calls bind once per inserted entity. kind and
 * the entity's class must agree, or bind's cast throws ClassCastException. drink_water,
 * today_drink and alarm abort on a key conflict, while Templates overwrites.
 */
package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.drink.db.TodayDrink;
import app.drinkwater.db.DrinkWaterModel;
import app.template.Template;

import model.AlarmItem;

/**
 * Inserts one row. kind picks the table: 0 drink_water, 1 today_drink, 2 alarm, any other value
 * Templates. An id of 0 lets SQLite assign the next one; a template with a stored id replaces its row.
 */
public final class DaoInsertionAdapter extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public DaoInsertionAdapter(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Each column list fixes the placeholder order that the matching case in bind uses, so a
        // column added here needs a bind call at the same index.
        switch (kind) {
            case 0:
                return "INSERT OR ABORT INTO `drink_water` (`id`,`totalWater`,`date`,`isCompletion`,`unit`,`dailyTarget`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `today_drink` (`id`,`amountWater`,`dateTime`,`type`,`unit`,`dailyTodayTarget`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `alarm` (`id`,`listDay`,`title`,`hour`,`minutes`,`enabled`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Templates` (`id`,`image`,`typeTemp`,`amountWater`,`type`,`isAdd`,`active`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                DrinkWaterModel model = (DrinkWaterModel) entity;
                statement.bindLong(1, model.id);
                statement.bindLong(2, model.totalWater);
                statement.bindString(3, model.date);
                // Booleans are stored as 1 or 0.
                statement.bindLong(4, model.isCompletion ? 1 : 0);
                statement.bindString(5, model.unit);
                statement.bindLong(6, model.dailyTarget);
                return;
            }
            case 1: {
                TodayDrink drink = (TodayDrink) entity;
                // The record's drinkId goes into the `id` column, and its dailyTarget into
                // `dailyTodayTarget`.
                statement.bindLong(1, drink.drinkId);
                statement.bindLong(2, drink.amountWater);
                statement.bindString(3, drink.dateTime);
                statement.bindString(4, drink.type);
                statement.bindString(5, drink.unit);
                statement.bindLong(6, drink.dailyTarget);
                return;
            }
            case 2: {
                AlarmItem alarm = (AlarmItem) entity;
                statement.bindLong(1, alarm.id);
                // days fills the `listDay` column and title the `title` column (the chosen sound);
                // an empty days string is stored as-is.
                statement.bindString(2, alarm.days);
                statement.bindString(3, alarm.title);
                statement.bindLong(4, alarm.hour);
                statement.bindLong(5, alarm.minute);
                statement.bindLong(6, alarm.enabled ? 1 : 0);
                return;
            }
            default: {
                Template template = (Template) entity;
                statement.bindLong(1, template.id);
                statement.bindLong(2, template.image);
                statement.bindString(3, template.typeTemp);
                // amountWater is a boxed Integer, so a missing amount becomes SQL NULL; binding it
                // directly would unbox null and throw.
                if (template.amountWater == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, template.amountWater);
                }
                // The type is stored as its enum constant's name, so renaming a constant changes
                // the stored text.
                statement.bindString(5, template.type.name());
                statement.bindLong(6, template.isAdd ? 1 : 0);
                statement.bindLong(7, template.active ? 1 : 0);
            }
        }
    }
}
