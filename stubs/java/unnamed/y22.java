package unnamed;

/** Compile-only stand-in for library failure helpers; only library cases use it. */
public class y22 {
    public static void n(String message) {
        throw new IllegalStateException(message);
    }

    public static void e(String message) {
        throw new IllegalStateException(message);
    }
}
