package unnamed;

/** Compile-only stand-in for Play Billing's logger; only library cases use it. */
public class BillingLog {
    public static void verbose(String tag, String message) {
    }

    public static void warn(String tag, String message, Throwable throwable) {
    }
}
