package unnamed;

/**
 * Compile-only stand-in for a firebase-common internal (library version entry); no job reaches it.
 */
public final class HeaderValue {
    public HeaderValue(String name, String value) {
        throw new UnsupportedOperationException();
    }
}
