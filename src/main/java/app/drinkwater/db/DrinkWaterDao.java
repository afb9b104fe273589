package app.drinkwater.db;

import android.database.Cursor;

import androidx.lifecycle.r0_2;

import report.ApplicationExecution;
import report.AttributeList;
import report.EventApplication;
import report.StackFrame;

import room.Database;
import room.EntityAdapter;
import room.SqlQuery;

public final class DrinkWaterDao {
    // Slots shared by the builders and the database methods below
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * execution (first) and uiOrientation (fifth) are required; second to fourth may be null. All
     * missing names are reported together, e.g. "Missing required properties: execution
     * uiOrientation".
     */
    public final EventApplication buildApplication() {
        String missing;
        if ((ApplicationExecution) first == null) {
            missing = " execution";
        } else {
            missing = "";
        }
        if ((Integer) fifth == null) {
            missing = missing.concat(" uiOrientation");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new EventApplication((ApplicationExecution) first, (AttributeList) second, (AttributeList) third,
                (Boolean) fourth, (Integer) fifth);
    }

    /**
     * first, second, fourth and fifth are required; only third may be null.
     */
    public final StackFrame buildFrame() {
        String missing;
        if ((Long) first == null) {
            missing = " pc";
        } else {
            missing = "";
        }
        if ((String) second == null) {
            missing = missing.concat(" symbol");
        }
        if ((Long) fourth == null) {
            missing = com.mbridge.msdk.dycreator.baseview.a_2.h(missing, " offset");
        }
        if ((Integer) fifth == null) {
            missing = com.mbridge.msdk.dycreator.baseview.a_2.h(missing, " importance");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new StackFrame((Long) first, (String) second, (String) third, (Long) fourth, (Integer) fifth);
    }

    /**
     * True only when the day's sum strictly exceeds dailyTarget, so 2000 against a target of 2000
     * gives false. With no rows for the date SUM is NULL and the CASE yields 0.
     */
    public final boolean isTargetReached(int dailyTarget, String date) {
        SqlQuery query = SqlQuery.acquire(2,
                "SELECT CASE WHEN SUM(totalWater) > ? THEN 1 ELSE 0 END FROM drink_water WHERE date = ?");
        query.bindLong(1, dailyTarget);
        query.bindString(2, date);
        ((Database) first).assertNotSuspendingTransaction();
        Cursor cursor = r0_2.y((Database) first, query);
        try {
            // An empty cursor also counts as not reached.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * delete back.
     */
    public final void delete(DrinkWaterModel drinkWaterModel) {
        ((Database) first).assertNotSuspendingTransaction();
        ((Database) first).beginTransaction();
        try {
            ((EntityAdapter) second).handle(drinkWaterModel);
            ((Database) first).setTransactionSuccessful();
        } finally {
            ((Database) first).endTransaction();
        }
    }
}
