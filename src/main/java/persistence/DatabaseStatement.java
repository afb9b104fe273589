package persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The Templates DAO's delete statements: kind 1 empties the table, any other kind deletes the row
 * whose id is bound at index 1.
 */
public class DatabaseStatement extends SharedSQLiteStatement {
    public final int kind;

    public DatabaseStatement(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return kind == 1 ? "DELETE FROM `Templates`" : "DELETE FROM `Templates` WHERE `id` = ?";
    }
}
