package unnamed;

/** Compile-only stand-in for a library clock; only library cases use it. */
public interface ByteAccessor {
    long elapsedMillis();
}
