package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class CacheKeyListener {
    public CacheKeyListener(CacheEntry entry, byte kind) {
    }
}
