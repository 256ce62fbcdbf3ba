package unnamed;

/**
 * Compile-only stand-in for a firebase-common internal (component container); no job reaches it.
 */
public final class HeaderContext {
    public Object get(Class type) {
        throw new UnsupportedOperationException();
    }
}
