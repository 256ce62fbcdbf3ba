package unnamed;

/** Compile-only stand-in for a crypto key-management library internal; only QuranDatabase's unreached cases name it. */
public final class OutputPrefix {
    public static final ByteSequence EMPTY = null;

    public static ByteSequence legacyPrefix(Integer id) {
        throw new UnsupportedOperationException();
    }

    public static ByteSequence tinkPrefix(Integer id) {
        throw new UnsupportedOperationException();
    }
}
