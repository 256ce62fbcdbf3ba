/*
 * Static wrappers over kotlin.text functions and String.substring that Java callers use directly;
 * each method returns the library's result unchanged, so its edge cases are the library's.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * kotlin.text helpers.
 */
public final class StringUtils {
    public static boolean Y(String text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Kotlin's drop throws IllegalArgumentException for a negative count and returns an empty
     * string when count exceeds the length.
     */
    public static String drop(String text, int count) {
        return StringsKt.drop(text, count);
    }

    public static String substringTo(String text, int endIndex) {
        // Throws StringIndexOutOfBoundsException when endIndex is negative or beyond the length.
        return text.substring(0, endIndex);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static List split(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
