package unnamed;

import java.util.List;

/** Compile-only stand-in for media3's Tx3gParser; only library cases use it. */
public class Tx3gParser implements DataCallback {
    public Tx3gParser(List initializationData) {
    }

    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
    }
}
