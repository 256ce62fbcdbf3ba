package unnamed;

/** Compile-only stand-in for Glide's UriLoader; only library cases use it. */
public class UriStreamLoader extends DataLoader {
    public UriStreamLoader(Object loader, byte kind) {
    }
}
