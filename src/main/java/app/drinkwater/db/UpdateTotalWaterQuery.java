/*
 * Supplies the SQL for one of two reusable Room UPDATE statements on drink_water; callers acquire
 * the statement, bind the placeholders left to right and release it.
 */
package app.drinkwater.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTotalWaterQuery extends SharedSQLiteStatement {
    // 0 updates by date, any other value updates by id
    public final int variant;

    public UpdateTotalWaterQuery(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE drink_water SET totalWater = ? WHERE date = ?";
            default:
                // Bound as totalWater, dailyTarget, id.
                return "UPDATE drink_water SET totalWater = ?, dailyTarget =? WHERE id = ?";
        }
    }
}
