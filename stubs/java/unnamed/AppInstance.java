package unnamed;

import android.content.Context;

/** Compile-only stand-in for FirebaseApp as the installations store sees it; only library cases use it. */
public class AppInstance {
    public Context context;

    public String getPersistenceKey() {
        return null;
    }

    public void checkNotDeleted() {
    }
}
