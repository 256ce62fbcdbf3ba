package unnamed;

/**
 * Reads bytes and slices through a ByteSource passed on each call.
 */
public interface ImageCodec {
    ImageCodec copy();

    byte byteAt(ByteSource source, int i);

    ByteSource subSequence(ByteSource source, int i, int i2);
}
