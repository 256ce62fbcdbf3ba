package unnamed;

/** Compile-only stand-in for Glide's DataFetcher; only library cases use it. */
public class Fetcher {
    public Object getSource() {
        return null;
    }
}
