/*
 * Holds a one-byte code together with a ByteBuffer, both fixed at construction.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteChunk {

    public final byte code;
    public final ByteBuffer buffer;

    public ByteChunk(int code, ByteBuffer buffer) {
        // The cast keeps only the low eight bits, so a code of 0x1FF is stored as -1.
        this.code = (byte) code;
        this.buffer = buffer;
    }
}
