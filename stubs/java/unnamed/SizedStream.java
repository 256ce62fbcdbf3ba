package unnamed;

/** Compile-only stand-in for a library sized stream; only library cases use it. */
public class SizedStream extends DataStream {
    public SizedStream(ByteSource source, int length, DataStream inner) {
    }
}
