package unnamed;

import java.io.Closeable;

/**
 * Compile-only stand-in for a ktor/kotlinx-io internal: a readable source (ChannelPump in PurchaseVerifier.kt); no job reaches it.
 */
public class ik implements Closeable {
    public boolean isOpen() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }
}
