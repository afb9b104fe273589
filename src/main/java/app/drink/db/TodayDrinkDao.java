/*
 * Reads and writes the today_drink table through Room. Inserts run in a transaction opened here,
 * while updates and deletes go to one of two DrinkDatabaseTransaction objects. Each of those is
 * paired with a TodayDrinkStatement of its own kind. Both reads share one cursor-to-row routine.
 */
package app.drink.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import persistence.DaoInsertionAdapter;

/**
 * The today_drink DAO: one row per drink. Deletes and updates run through DrinkDatabaseTransaction
 * with the matching TodayDrinkStatement.
 */
public final class TodayDrinkDao {
    public final RoomDatabase database;
    public final DaoInsertionAdapter insertAdapter;
    public final DrinkDatabaseTransaction deletion = new DrinkDatabaseTransaction();
    public final DrinkDatabaseTransaction update = new DrinkDatabaseTransaction();

    /**
     * The two transactions are built empty when the fields are set, and only get their database
     * and statement here, so they must not be used before construction ends.
     */
    public TodayDrinkDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DaoInsertionAdapter(this, database, 1);
        deletion.database = database;
        deletion.dao = new TodayDrinkStatement(database, 0);
        update.database = database;
        update.dao = new TodayDrinkStatement(database, 1);
    }

    public void insert(TodayDrink todayDrink) {
        database.assertNotSuspendingTransaction();
        // The insert commits only if it returns normally; if it throws, the finally block ends the
        // transaction without setSuccessful and the row is rolled back.
        database.beginTransaction();
        try {
            insertAdapter.insert(todayDrink);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(TodayDrink todayDrink) {
        update.runInTransaction(todayDrink);
    }

    public void delete(TodayDrink todayDrink) {
        deletion.runInTransaction(todayDrink);
    }

    public ArrayList<TodayDrink> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM today_drink", 0));
    }

    // The drinks whose dateTime starts with the given text, e.g. every drink of a yyyy-MM-dd day
    public ArrayList<TodayDrink> getByDate(String date) {
        // Binding text T gives the pattern T% (a prefix match). Any % or _ inside T also acts as a
        // LIKE wildcard.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM today_drink WHERE dateTime LIKE ? || '%'", 1);
        query.bindString(1, date);
        return query(query);
    }

    private ArrayList<TodayDrink> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // The cursor is read without a cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int amountWater = CursorUtil.getColumnIndexOrThrow(cursor, "amountWater");
            int dateTime = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int unit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int dailyTodayTarget = CursorUtil.getColumnIndexOrThrow(cursor, "dailyTodayTarget");
            ArrayList<TodayDrink> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes its values in its own order, dateTime first and then id,
                // which is not the column order. It must be kept in step with TodayDrink. An empty
                // result gives an empty list.
                rows.add(new TodayDrink(cursor.getString(dateTime), cursor.getInt(id), cursor.getInt(amountWater),
                        cursor.getInt(dailyTodayTarget), cursor.getString(type), cursor.getString(unit)));
            }
            return rows;
        } finally {
            // The query is handed back to Room's pool here, so it must not be used after this
            // method returns.
            cursor.close();
            query.release();
        }
    }
}
