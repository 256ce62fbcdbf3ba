package unnamed;

/** Compile-only stand-in for media3's PgsParser; only library cases use it. */
public class PgsParser implements DataCallback {
    public PgsParser(byte kind) {
    }

    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
    }
}
