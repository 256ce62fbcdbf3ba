package unnamed;

/** Compile-only stand-in for androidx.fragment's FragmentManager.isLoggingEnabled; only library cases use it. */
public class Logging {
    public static boolean isLoggable(int level) {
        return false;
    }
}
