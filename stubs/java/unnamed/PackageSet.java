package unnamed;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class PackageSet {
    public boolean isEmpty() {
        return true;
    }

    public boolean contains(String packageName) {
        return false;
    }
}
