/*
 * Callback that receives one byte segment with its index, the segment count and a ChunkReader.
 */
package unnamed;

public interface DataCallback {
    void onData( byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader);
}
