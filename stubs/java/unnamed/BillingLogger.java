package unnamed;

/** Compile-only stand-in for a billing library internal; only ServiceConnectionHandler's unreached cases name it. */
public final class BillingLogger {
    public static void info(String tag, String message) {
    }

    public static void warn(String tag, String message) {
    }
}
