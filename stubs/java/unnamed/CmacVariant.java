package unnamed;

/** Compile-only stand-in for a crypto key-management library internal; only QuranDatabase's unreached cases name it. */
public enum CmacVariant {
    NO_PREFIX, LEGACY, CRUNCHY, TINK
}
