package unnamed;

/** Kotlin's range helpers as the decompiled code calls them. */
public final class MathUtils {
    /** Limits value to [min, max]; e.g. clamp(12, 0, 10) gives 10. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The half-open range [start, end), as Kotlin's until; range(2, 5).last is 4. */
    public static NumberRange range(int start, int end) {
        return new NumberRange(start, end - 1, 1);
    }
}
