package statements;

import androidx.room.RoomDatabase;

import persistence.DatabaseStatement;

/** A delete statement of the Templates DAO that holds it (see DatabaseStatement for the kinds). */
public final class TemplateDaoStatement extends DatabaseStatement {
    public final Object dao;

    public TemplateDaoStatement(Object dao, RoomDatabase db, int kind) {
        super(db, kind);
        this.dao = dao;
    }
}
