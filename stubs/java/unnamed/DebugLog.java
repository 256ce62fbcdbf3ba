package unnamed;

/**
 * Compile-only stand-in for an AndroidX fragment logging internal; no job reaches it.
 */
public final class DebugLog {
    public static boolean isLoggable(int level) {
        return false;
    }
}
