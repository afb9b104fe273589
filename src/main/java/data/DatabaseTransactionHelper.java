/*
 * Reads and writes the alarm table through Room statement helpers built once in the constructor
 * over one RoomDatabase. insert, update and delete each check they are not inside a suspending
 * transaction, open a transaction, run their adapter and commit. An exception skips
 * setTransactionSuccessful, so endTransaction rolls the change back. getAll maps each row to an
 * AlarmItem, with the enabled flag stored as 1 or 0.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import model.AlarmItem;
import persistence.DaoInsertionAdapter;

/**
 * The alarm table's DAO. updateStatement switches off the alarm at (hour, minutes, listDay), binds
 * in that order; the reminder receiver runs it after a one-time alarm has fired.
 */
public final class DatabaseTransactionHelper {
    public final RoomDatabase db;
    public final SharedSQLiteStatement updateStatement;
    public final DaoInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter<AlarmItem> updateAdapter;
    public final EntityDeletionOrUpdateAdapter<AlarmItem> deleteAdapter;

    public DatabaseTransactionHelper(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new DaoInsertionAdapter(this, db, 2);
        this.updateStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "UPDATE alarm SET enabled = 0 WHERE hour = ? AND minutes = ? AND listDay = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AlarmItem>(db) {
            @Override
            protected String createQuery() {
                // id is bound twice: position 1 rewrites it with its own value and position 7
                // picks the row, so an item whose id matches no row changes nothing and raises no
                // error. OR ABORT makes a constraint failure throw, and the transaction in update
                // then rolls back.
                return "UPDATE OR ABORT `alarm` SET `id` = ?,`listDay` = ?,`title` = ?,`hour` = ?,`minutes` = ?,`enabled` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AlarmItem alarm) {
                statement.bindLong(1, alarm.id);
                // days is written to the listDay column. These positions must follow the column
                // order of the query above.
                statement.bindString(2, alarm.days);
                statement.bindString(3, alarm.title);
                statement.bindLong(4, alarm.hour);
                statement.bindLong(5, alarm.minute);
                statement.bindLong(6, alarm.enabled ? 1 : 0);
                statement.bindLong(7, alarm.id);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AlarmItem>(db) {
            @Override
            protected String createQuery() {
                // Deletes by id only. The item's other fields are ignored, and an unknown id
                // deletes nothing.
                return "DELETE FROM `alarm` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AlarmItem alarm) {
                statement.bindLong(1, alarm.id);
            }
        };
    }

    public RoomDatabase getDatabase() {
        return db;
    }

    public void insert(AlarmItem alarm) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(alarm);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void update(AlarmItem alarm) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handle(alarm);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void delete(AlarmItem alarm) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deleteAdapter.handle(alarm);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList<AlarmItem> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column positions are looked up once by name, and a missing column throws before any
            // row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int listDay = CursorUtil.getColumnIndexOrThrow(cursor, "listDay");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int hour = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int minutes = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
            int enabled = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            ArrayList<AlarmItem> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments go listDay, id, title, hour, minutes, enabled, not in column order.
                // Any non-zero enabled value becomes true and 0 becomes false.
                rows.add(new AlarmItem(cursor.getString(listDay), cursor.getInt(id), cursor.getString(title),
                        cursor.getInt(hour), cursor.getInt(minutes), cursor.getInt(enabled) != 0));
            }
            // An empty table gives an empty list, never null.
            return rows;
        } finally {
            // The cursor is closed and the query released back to Room's pool even when mapping
            // throws.
            cursor.close();
            query.release();
        }
    }
}
