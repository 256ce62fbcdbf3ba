package unnamed;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public enum StorageType {
    FILE
}
