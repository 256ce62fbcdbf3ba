package unnamed;

import android.content.SharedPreferences;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (metadata store); no job reaches it.
 */
public final class PrefsStore {
    public static final long DEFAULT_DELAY = 0L;
    public final Object lock = new Object();
    public SharedPreferences prefs;
}
