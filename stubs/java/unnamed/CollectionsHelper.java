package unnamed;

import java.util.Collection;

/** Compile-only stand-in for a Kotlin collections helper; only library cases use it. */
public class CollectionsHelper {
    public static int sizeOrDefault(Collection collection, int fallback) {
        return fallback;
    }
}
