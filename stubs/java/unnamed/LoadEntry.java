package unnamed;

/** Compile-only stand-in for Glide's ModelLoader.LoadData; only library cases use it. */
public class LoadEntry {
    public Fetcher fetcher;
    public CacheKey key;
}
