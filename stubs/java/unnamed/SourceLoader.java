package unnamed;

/** Compile-only stand-in for Glide's SourceGenerator; only library cases use it. */
public class SourceLoader {
    public LoadEntry activeLoad;
    public DecodeTask callback;
    public CacheKey originalKey;
    public Helper helper;
    public Object pendingData;

    public static class Helper {
        public CachePolicy cachePolicy;
    }
}
