package unnamed;

/** Compile-only stand-in for media3's WebVTT parser; only library cases use it. */
public class ApiDescriptor implements DataCallback {
    public ApiDescriptor(byte kind) {
    }

    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
    }
}
