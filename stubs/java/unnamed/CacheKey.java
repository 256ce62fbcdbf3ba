package unnamed;

/** Compile-only stand-in for Glide's Key; only library cases use it. */
public class CacheKey {
}
