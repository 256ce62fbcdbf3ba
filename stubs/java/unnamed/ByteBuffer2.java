package unnamed;

/** Compile-only stand-in for media3's ParsableByteArray; only library cases use it. */
public class ByteBuffer2 {
    public int readUnsignedByte() {
        return 0;
    }

    public void skipBytes(int count) {
    }

    public int bytesLeft() {
        return 0;
    }

    public void readBytes(byte[] target, int offset, int length) {
    }
}
