package unnamed;

/** Compile-only stand-in for media3's SubripParser; only library cases use it. */
public class SubripParser implements DataCallback {
    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
    }
}
