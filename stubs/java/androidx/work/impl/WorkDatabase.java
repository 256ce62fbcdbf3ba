package androidx.work.impl;

import android.database.Cursor;
import unnamed.y42;

/** Compile-only stand-in for WorkManager's WorkDatabase (WorkManager is not served here); only library cases use it. */
public abstract class WorkDatabase {
    public void b() {
    }

    public Cursor query(y42 query) {
        throw new UnsupportedOperationException();
    }
}
