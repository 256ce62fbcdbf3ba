package unnamed;

/** Compile-only stand-in for Glide's ModelLoaderFactory; only library cases use it. */
public interface LoaderFactory {
    DataLoader createLoader(LoaderRegistry registry);
}
