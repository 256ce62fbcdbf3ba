package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class FlagHolder {
    public static final FlagHolder CACHE_KEY = new FlagHolder();

    public Object getValue() {
        return Boolean.FALSE;
    }
}
