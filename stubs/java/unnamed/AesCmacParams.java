package unnamed;

/** Compile-only stand-in for a crypto key-management library internal; only QuranDatabase's unreached cases name it. */
public final class AesCmacParams {
    public int keySize;
    public CmacVariant variant;

    public boolean hasIdRequirement() {
        return false;
    }
}
