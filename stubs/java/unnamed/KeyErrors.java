package unnamed;

/** Compile-only stand-in for a crypto key-management library internal; only QuranDatabase's unreached cases name it. */
public final class KeyErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
