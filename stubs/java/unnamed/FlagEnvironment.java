package unnamed;

import android.content.Context;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class FlagEnvironment {
    public static boolean isSupported(Context context) {
        return false;
    }
}
