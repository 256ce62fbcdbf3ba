package unnamed;

/** Compile-only stand-in for Glide's BitmapPool; only library cases use it. */
public class BitmapCache {
}
