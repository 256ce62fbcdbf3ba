package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class AdLog {
    public static void info(String message) {
    }

    public static void warn(String message, Throwable thrown) {
    }
}
