package unnamed;

/** Compile-only stand-in for a media library internal (closed captions); only QuranDatabase's unreached cases name it. */
public final class ParsableBytes {
    public int bytesLeft() {
        return 0;
    }

    public int readInt() {
        return 0;
    }

    public int readUnsignedByte() {
        return 0;
    }
}
