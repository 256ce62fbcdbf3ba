package unnamed;

/** Compile-only stand-in for a crypto key-management library internal; only QuranDatabase's unreached cases name it. */
public final class ErrorHelper {
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unknownValue(String message) {
        throw new IllegalStateException(message);
    }
}
