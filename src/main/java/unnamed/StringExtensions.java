package unnamed;

/**
 * Kotlin string helpers (StringsKt.replace and equals with ignoreCase) as the app calls them.
 */
public final class StringExtensions {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
