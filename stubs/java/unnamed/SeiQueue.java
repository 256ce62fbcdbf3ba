package unnamed;

/** Compile-only stand-in for a media library internal (closed captions); only QuranDatabase's unreached cases name it. */
public final class SeiQueue {
    public SeiQueue(CallbackHolder callback) {
    }

    public void add(long timeUs, ParsableBytes data) {
    }

    public void setMaxSize(int size) {
    }
}
