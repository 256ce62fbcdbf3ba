package unnamed;

/** Compile-only stand-in for an image-loading library internal; only QuranDatabase's unreached cases name it. */
public final class CallbackHolder {
    public Object value;

    public CallbackHolder(QuranDatabase owner, byte kind) {
    }

    public CallbackHolder(StreamSource source, ByteArrayPool pool) {
    }
}
