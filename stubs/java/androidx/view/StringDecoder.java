package androidx.view;

/**
 * Compile-only stand-in for the string-protection library's decoder. The protected strings stay
 * hidden: nothing is decoded (ConfigFetchTask fails before it reaches this).
 */
public final class StringDecoder {
    public static String decode(byte[] key, String value, int seed) {
        throw new UnsupportedOperationException();
    }

    public static String decode(byte[] key, String value, float seed) {
        throw new UnsupportedOperationException();
    }

    public static String decode(byte[] key, String value, double seed) {
        throw new UnsupportedOperationException();
    }

    public static String decode(byte[] key, String value, boolean a, boolean b) {
        throw new UnsupportedOperationException();
    }
}
