package unnamed;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class LoadStatus {
    public int code;
    public boolean fallbackAllowed;

    public LoadStatus(int code, int detail, boolean fallbackAllowed) {
        this.code = code;
        this.fallbackAllowed = fallbackAllowed;
    }

    public LoadStatus(int code, boolean fallbackAllowed) {
        this(code, 0, fallbackAllowed);
    }
}
