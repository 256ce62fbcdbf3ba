package unnamed;

import java.util.List;

/** Compile-only stand-in for media3's DvbParser; only library cases use it. */
public class DvbParser implements DataCallback {
    public DvbParser(List initializationData) {
    }

    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
    }
}
