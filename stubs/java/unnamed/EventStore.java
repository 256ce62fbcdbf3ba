package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Compile-only stand-in for a Firebase DataTransport internal (SQLite event store); no job reaches it.
 */
public final class EventStore {
    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException();
    }

    public static String toInClause(Iterable ids) {
        throw new UnsupportedOperationException();
    }

    public void recordDropped(long count, DropReason reason, String key) {
        throw new UnsupportedOperationException();
    }
}
