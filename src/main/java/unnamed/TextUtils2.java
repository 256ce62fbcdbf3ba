/*
 * Java versions of two kotlin.text string operations.
 */
package unnamed;

/**
 * String helpers (kotlin.text replace/startsWith).
 */
public final class TextUtils2 {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false when prefix is longer than text, so no exception is thrown.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
