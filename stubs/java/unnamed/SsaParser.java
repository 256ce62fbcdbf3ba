package unnamed;

import java.util.List;

/** Compile-only stand-in for media3's SsaParser; only library cases use it. */
public class SsaParser implements DataCallback {
    public SsaParser(List initializationData) {
    }

    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
    }
}
