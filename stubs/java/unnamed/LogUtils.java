package unnamed;

import java.util.logging.Level;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class LogUtils {
    public static void log(Level level, Object logger, Throwable thrown, String format, Object... args) {
    }
}
