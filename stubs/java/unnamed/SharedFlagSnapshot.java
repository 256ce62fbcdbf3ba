package unnamed;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class SharedFlagSnapshot {
    public static final SharedFlagSnapshot EMPTY = new SharedFlagSnapshot();

    public static SharedFlagSnapshot from(byte[] data) throws SnapshotParseException {
        throw new UnsupportedOperationException();
    }
}
