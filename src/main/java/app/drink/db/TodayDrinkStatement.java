package app.drink.db;

import u1.c0_2;
import u1.g_2;

/**
 * Binds a TodayDrink to either a delete or a full-row update; kind picks the statement text in b()
 * and the binding in bindEntity.
 */
public final class TodayDrinkStatement extends g_2 {
    // 0 deletes a row by id, anything else updates the whole row
    public final int kind;

    public TodayDrinkStatement(c0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // u1.g_2
    public final void d(y1.g_2 statement, Object obj) {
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
     * Parameter indices must follow the ? order in b(). The delete binds only index 1; the update
     * binds 1–7.
     */
    public final void bindEntity(y1.g_2 statement, TodayDrink todayDrink) {
        switch (this.kind) {
            case 0:
                statement.j(1, todayDrink.drinkId);
                return;
            default:
                statement.j(1, todayDrink.drinkId);
                statement.j(2, todayDrink.amountWater);
                // A null text field binds SQL NULL instead of a string.
                if (todayDrink.dateTime == null) {
                    statement.m(3);
                } else {
                    statement.h(3, todayDrink.dateTime);
                }
                if (todayDrink.type == null) {
                    statement.m(4);
                } else {
                    statement.h(4, todayDrink.type);
                }
                if (todayDrink.unit == null) {
                    statement.m(5);
                } else {
                    statement.h(5, todayDrink.unit);
                }
                statement.j(6, todayDrink.dailyTarget);
                // Index 7 is the WHERE id, so the row matched is the one whose id the SET rewrites
                // to the same value.
                statement.j(7, todayDrink.drinkId);
                return;
        }
    }

    @Override // u1.g_2
    public final String b() {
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
