package unnamed;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class StorageSettings {
    public int version() {
        return 0;
    }
}
