package androidx.view;

/**
 * Compile-only stand-in for the string-protection library's unwrapper; nothing is decoded.
 */
public final class StringUnwrapper {
    public static String decode(String value) {
        throw new UnsupportedOperationException();
    }
}
