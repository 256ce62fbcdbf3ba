package unnamed;

/** Compile-only stand-in for Glide's MultiModelLoaderFactory; only library cases use it. */
public class LoaderRegistry {
    public Object build(Class modelClass, Class dataClass) {
        return null;
    }
}
