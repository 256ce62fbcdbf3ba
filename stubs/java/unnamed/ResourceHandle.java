package unnamed;

/** Compile-only stand-in for Glide's Resource; only library cases use it. */
public interface ResourceHandle {
    default Object get() {
        return null;
    }
}
