package unnamed;

import java.util.List;

/** Compile-only stand-in for media3's VobsubParser; only library cases use it. */
public class VobsubParser implements DataCallback {
    public VobsubParser(List initializationData) {
    }

    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
    }
}
