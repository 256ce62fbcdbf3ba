package unnamed;

/** Compile-only stand-in for a crypto key-management library internal; only QuranDatabase's unreached cases name it. */
public final class RsaPssParams {
    public int modulusSize;
    public KeyVariant variant;

    public boolean hasIdRequirement() {
        return false;
    }
}
