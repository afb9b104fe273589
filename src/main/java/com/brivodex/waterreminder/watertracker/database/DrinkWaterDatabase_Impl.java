/*
 * Supplies Room with the concrete schema of DrinkWaterDatabase: four tables, their columns, and
 * the hooks Room calls when the file is created or opened. createOpenHelper wraps those hooks in a
 * RoomOpenHelper and hands it to the configured SQLite open-helper factory under the configured
 * file name. The TABLES array is shared by the drop, clear and invalidation-tracking code, so a
 * new table must be added there as well as to createAllTables.
 */
package com.brivodex.waterreminder.watertracker.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** The schema of DrinkWaterDatabase, found by Room.databaseBuilder under this name. */
public final class DrinkWaterDatabase_Impl extends DrinkWaterDatabase {
    /**
     * Each loop below goes through this list, so a table missing here is never dropped, cleared or
     * tracked for changes.
     */
    private static final String[] TABLES = {"drink_water", "today_drink", "Templates", "alarm"};

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built for schema version 1, and the two strings that follow are what
        // Room checks the stored schema against.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `drink_water` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalWater` INTEGER NOT NULL, `date` TEXT NOT NULL, `isCompletion` INTEGER NOT NULL, `unit` TEXT NOT NULL, `dailyTarget` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `today_drink` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amountWater` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `type` TEXT NOT NULL, `unit` TEXT NOT NULL, `dailyTodayTarget` INTEGER NOT NULL)");
                // amountWater is the only nullable column in these four tables; every other column
                // is NOT NULL, so inserting a null there fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Templates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` INTEGER NOT NULL, `typeTemp` TEXT NOT NULL, `amountWater` INTEGER, `type` TEXT NOT NULL, `isAdd` INTEGER NOT NULL, `active` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listDay` TEXT NOT NULL, `title` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Runs only when the file is first created, after createAllTables. The builder's
            // callback that inserts the default cup runs from here, so it runs once per fresh
            // database.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback roomCallback : mCallbacks) {
                        roomCallback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback roomCallback : mCallbacks) {
                        roomCallback.onOpen(db);
                    }
                }
            }
        }, "drink_water_schema_1", "");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLES);
    }

    /**
     * Deletes every row of the four tables in one transaction; if any DELETE throws,
     * endTransaction runs without success and all deletes roll back. AUTOINCREMENT keeps its
     * counter in sqlite_sequence, which is not emptied, so ids keep rising: a table whose last id
     * was 12 gets 13 next.
     */
    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
