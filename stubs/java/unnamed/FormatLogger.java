package unnamed;

/** Compile-only stand-in for a Google Play services internal; only ServiceConnectionHandler's unreached cases name it. */
public final class FormatLogger {
    public void log(String format, Object[] args) {
    }
}
