package unnamed;

/** Compile-only stand-in for Glide's DiskCacheStrategy; only library cases use it. */
public class CachePolicy {
    public boolean isCacheable(Object source) {
        return false;
    }
}
