package unnamed;

/** Compile-only stand-in for an AppCompat resource-helper internal; only QuranDatabase's unreached cases name it. */
public final class FocusTracker {
    public static void ensureInitialized() {
    }
}
