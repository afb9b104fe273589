/*
 * Keeps five untyped fields that the two methods cast in different ways. build reads them as
 * report parts and assembles an ApplicationExecution. runInTransaction reads database as a
 * RoomDatabase and dao as an EntityDeletionOrUpdateAdapter, then applies that adapter to one
 * TodayDrink inside a transaction.
 */
package app.drink.db;

import report.AppExitInfoData;
import report.ApplicationExecution;
import report.ExceptionData;
import report.ReportEntries;
import report.SignalData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class DrinkDatabaseTransaction {
    public Object converter;
    public Object database;
    public Object dao;
    public Object signal;
    public Object binaries;

    public final ApplicationExecution build() {
        // Only signal and binaries are checked. Their missing names are gathered, for example "
        // signal binaries" when both are null, and listed in the exception. converter, database
        // and dao are passed on even when null.
        String str = this.signal == null ? " signal" : "";
        if (this.binaries == null) {
            str = str.concat(" binaries");
        }
        if (str.isEmpty()) {
            return new ApplicationExecution((ReportEntries) this.database, (ExceptionData) this.dao, (AppExitInfoData) this.converter, (SignalData) this.signal, (ReportEntries) this.binaries);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final void runInTransaction(TodayDrink todayDrink) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        // endTransaction runs in finally even when handle throws; setTransactionSuccessful is reached
        // only if handle returned normally.
        try {
            ((EntityDeletionOrUpdateAdapter) this.dao).handle(todayDrink);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }
}
