package unnamed;

import android.content.Context;

/** Compile-only stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper; only library cases use it. */
public class FrameworkOpenHelper implements WriteAheadDatabase {
    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackup) {
    }

    @Override
    public DatabaseHandle database() {
        return null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
    }

    @Override
    public void close() {
    }
}
