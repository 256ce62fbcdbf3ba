package unnamed;

/** Compile-only stand-in for media3's TtmlParser; only library cases use it. */
public class TtmlParser implements DataCallback {
    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
    }
}
