/*
 * Keeps five untyped slots that serve two uses. Built with a RoomDatabase, they hold the database,
 * a delete adapter, an insert adapter and two shared UPDATE statements, and each database method
 * runs blocking SQL on the drink_water table through them, with writes inside a transaction. The
 * builder methods instead read the same slots as values of an event application or stack frame,
 * check the required ones and throw IllegalStateException naming every missing one.
 */
package app.drinkwater.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import persistence.DaoInsertionAdapter;

import report.ApplicationExecution;
import report.AttributeList;
import report.EventApplication;
import report.StackFrame;

public final class DrinkWaterDao {
    // Slots shared by the builders and the database methods below
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Leaves every slot null; the database methods need the RoomDatabase constructor, since each
     * one casts first to RoomDatabase and calls it.
     */
    public DrinkWaterDao() {
    }

    /**
     * The drink_water DAO: first holds the database, second its delete, third its insert, fourth
     * and fifth the two UPDATE statements of UpdateTotalWaterQuery (by date, by id).
     */
    public DrinkWaterDao(RoomDatabase db) {
        first = db;
        second = new DeleteByIdAdapter(this, db, 0);
        third = new DaoInsertionAdapter(this, db, 0);
        fourth = new UpdateTotalWaterQuery(db, 0);
        fifth = new UpdateTotalWaterQuery(db, 1);
    }

    /**
     * Only execution (first) and uiOrientation (fifth) are required; second, third and fourth may
     * be null. With both absent the message is "Missing required properties: execution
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
     * Requires pc, symbol, offset and importance in first, second, fourth and fifth; third may be
     * null. Missing names are appended in that order, e.g. first and fifth null gives "Missing
     * required properties: pc importance".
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
            missing = missing.concat(" offset");
        }
        if ((Integer) fifth == null) {
            missing = missing.concat(" importance");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new StackFrame((Long) first, (String) second, (String) third, (Long) fourth, (Integer) fifth);
    }

    /**
     * The comparison is strictly greater, so a sum equal to the target returns false, e.g. target
     * 2000 with rows summing to 2000. A date with no rows makes SUM null, the comparison is not
     * true, CASE yields 0 and the result is false.
     */
    public final boolean isTargetReached(int dailyTarget, String date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT CASE WHEN SUM(totalWater) > ? THEN 1 ELSE 0 END FROM drink_water WHERE date = ?", 2);
        query.bindLong(1, dailyTarget);
        query.bindString(2, date);
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) first, query, false, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            // Closing the cursor and releasing the pooled query happen whether reading succeeded
            // or threw; neither may be used after this.
            cursor.close();
            query.release();
        }
    }

    /**
     * Only the model's id is bound, so its other fields need not match; an id with no row deletes
     * nothing and still commits.
     */
    public final void delete(DrinkWaterModel drinkWaterModel) {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        ((RoomDatabase) first).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) second).handle(drinkWaterModel);
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
    }

    public final void insert(DrinkWaterModel drinkWaterModel) {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        ((RoomDatabase) first).beginTransaction();
        try {
            ((DaoInsertionAdapter) third).insert(drinkWaterModel);
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
    }

    // Every day row, in insertion order
    public final ArrayList<DrinkWaterModel> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM drink_water", 0));
    }

    // The row of one yyyy-MM-dd date, or null when that day has none
    public final DrinkWaterModel getByDate(String date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM drink_water WHERE date = ?", 1);
        query.bindString(1, date);
        ArrayList<DrinkWaterModel> rows = query(query);
        // If several rows share the date, the first one the cursor returns is kept.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Maps each cursor row to a DrinkWaterModel, finding columns by name so the SELECT * column
     * order does not matter; a missing column throws IllegalArgumentException. isCompletion is
     * stored as an integer and any non-zero value reads as true. The constructor takes date, id,
     * unit, totalWater, dailyTarget, isCompletion, an order unlike the index lookups here.
     */
    private ArrayList<DrinkWaterModel> query(RoomSQLiteQuery query) {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) first, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int totalWater = CursorUtil.getColumnIndexOrThrow(cursor, "totalWater");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int isCompletion = CursorUtil.getColumnIndexOrThrow(cursor, "isCompletion");
            int unit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int dailyTarget = CursorUtil.getColumnIndexOrThrow(cursor, "dailyTarget");
            ArrayList<DrinkWaterModel> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new DrinkWaterModel(cursor.getString(date), cursor.getInt(id), cursor.getString(unit),
                        cursor.getInt(totalWater), cursor.getInt(dailyTarget), cursor.getInt(isCompletion) != 0));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // UPDATE drink_water SET totalWater = ? WHERE date = ?
    public final void updateTotalWater(int totalWater, String date) {
        // Uses the date-keyed statement, so every row with that date gets the same total.
        SharedSQLiteStatement update = (SharedSQLiteStatement) fourth;
        SupportSQLiteStatement statement = update.acquire();
        statement.bindLong(1, totalWater);
        statement.bindString(2, date);
        execute(update, statement);
    }

    // UPDATE drink_water SET totalWater = ?, dailyTarget = ? WHERE id = ?
    public final void updateTotalAndTarget(int totalWater, int dailyTarget, int id) {
        SharedSQLiteStatement update = (SharedSQLiteStatement) fifth;
        SupportSQLiteStatement statement = update.acquire();
        statement.bindLong(1, totalWater);
        statement.bindLong(2, dailyTarget);
        statement.bindLong(3, id);
        execute(update, statement);
    }

    /**
     * Executes a bound shared statement in a transaction and discards the affected-row count. The
     * statement goes back to its SharedSQLiteStatement in finally, after endTransaction, so it is
     * released even when the update throws.
     */
    private void execute(SharedSQLiteStatement update, SupportSQLiteStatement statement) {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        ((RoomDatabase) first).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
            update.release(statement);
        }
    }
}
