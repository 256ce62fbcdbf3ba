/*
 * Reads single bytes or subsequences from a ByteSequence, and can produce a copy of itself.
 */
package unnamed;

public interface ImageCodec {
    ImageCodec copy();

    byte byteAt(ByteSequence source, int i);

    ByteSequence subSequence(ByteSequence source, int i, int i2);
}
