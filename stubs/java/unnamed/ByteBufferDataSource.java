package unnamed;

import android.media.MediaDataSource;
import java.nio.ByteBuffer;

/** Compile-only stand-in for Glide's ByteBuffer MediaDataSource; only library cases use it. */
public class ByteBufferDataSource extends MediaDataSource {
    public ByteBufferDataSource(ByteBuffer buffer) {
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        return -1;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public void close() {
    }
}
