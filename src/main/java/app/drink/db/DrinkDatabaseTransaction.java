package app.drink.db;

import ga.h1_2;
import ga.i1_2;
import ga.k0_2;
import ga.u1_2;
import ga.z0_2;

import u1.c0_2;
import u1.g_2;

public final class DrinkDatabaseTransaction {
    public Object converter;
    public Object database;
    public Object dao;
    public Object signal;
    public Object binaries;

    /**
     * Only signal and binaries are checked; converter, database and dao may still be null here.
     * With both missing the message is "Missing required properties: signal binaries".
     */
    public final k0_2 build() {
        String str = this.signal == null ? " signal" : "";
        if (this.binaries == null) {
            str = str.concat(" binaries");
        }
        if (str.isEmpty()) {
            return new k0_2((u1_2) this.database, (h1_2) this.dao, (z0_2) this.converter, (i1_2) this.signal, (u1_2) this.binaries);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final void runInTransaction(TodayDrink todayDrink) {
        ((c0_2) this.database).b();
        ((c0_2) this.database).c();
        // i() runs in finally even when f() throws; k() is reached only if f() returned normally.
        try {
            ((g_2) this.dao).f(todayDrink);
            ((c0_2) this.database).k();
        } finally {
            ((c0_2) this.database).i();
        }
    }
}
