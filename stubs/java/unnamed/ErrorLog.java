package unnamed;

/** Compile-only stand-in for the ads SDK's error logger; only library cases use it. */
public class ErrorLog {
    public static void log(String message, Exception exception) {
    }
}
