package unnamed;

/** Compile-only stand-in for a library byte source; only library cases use it. */
public class ByteSource {
    public ByteSource(byte[] bytes) {
    }
}
