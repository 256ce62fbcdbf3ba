package unnamed;

/** Compile-only stand-in for a library byte sequence (Tink Bytes); only library cases use it. */
public class ByteSequence {
    public final byte[] bytes;
    public final byte[] data;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
        this.data = bytes;
    }

    public byte getByte(int index) {
        return bytes[index];
    }
}
