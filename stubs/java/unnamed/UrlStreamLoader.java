package unnamed;

/** Compile-only stand-in for Glide's UrlLoader; only library cases use it. */
public class UrlStreamLoader extends DataLoader {
    public UrlStreamLoader(Object loader) {
    }
}
