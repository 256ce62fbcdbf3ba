package unnamed;

/**
 * Compile-only stand-in for an AndroidX window-insets internal; no job reaches it.
 */
public final class InsetsUtils {
    public static void setInsets(InsetsSnapshot insets, boolean consumed) {
        throw new UnsupportedOperationException();
    }
}
