package unnamed;

/** Compile-only stand-in for Glide's Resource; only library cases use it. */
public class ResourceHolder {
    public Object get() {
        return null;
    }

    public void close() {
    }
}
