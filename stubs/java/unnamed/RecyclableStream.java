package unnamed;

/** Compile-only stand-in for an image-loading library internal; only QuranDatabase's unreached cases name it. */
public final class RecyclableStream {
    public byte[] buffer;
    public int markLimit;

    public void reset() {
    }

    public void mark(int limit) {
    }
}
