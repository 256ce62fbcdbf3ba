package unnamed;

/** Compile-only stand-in for media3's ParsableBitArray; only library cases use it. */
public class BitReader {
    public byte[] data;

    public BitReader(int size, byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
    }

    public int readBits(int count) {
        return 0;
    }

    public void skipBits(int count) {
    }
}
