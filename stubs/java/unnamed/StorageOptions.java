package unnamed;

import java.util.Collection;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class StorageOptions {
    public boolean isEnabled() {
        return false;
    }

    public Collection<StorageType> allowedTypes() {
        return null;
    }
}
