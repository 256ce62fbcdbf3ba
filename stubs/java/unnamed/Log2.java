package unnamed;

/** Compile-only stand-in for a library failure logger; only library cases use it. */
public class Log2 {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
