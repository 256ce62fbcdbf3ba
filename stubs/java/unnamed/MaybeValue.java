package unnamed;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class MaybeValue {
    public boolean isPresent() {
        return false;
    }

    public Object get() {
        return null;
    }
}
