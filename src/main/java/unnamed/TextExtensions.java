package unnamed;

/**
 * Kotlin text helpers (StringsKt.contains(char), trim, isBlank) as the app calls them.
 */
public final class TextExtensions {
    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }

    public static boolean isBlank(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}
