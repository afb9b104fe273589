package persistence;

import androidx.room.RoomDatabase;

/** A delete statement of the DAO that holds it (see DatabaseStatement for the kinds). */
public final class DaoStatement extends DatabaseStatement {
    public final Object dao;

    public DaoStatement(Object dao, RoomDatabase db, int kind) {
        super(db, kind);
        this.dao = dao;
    }
}
