package unnamed;

/**
 * Compile-only stand-in for a library request builder (TaggedHolder copies it and puts a value); no
 * job reaches it.
 */
public final class ClientBuilder {
    public ClientBuilder copy() {
        throw new UnsupportedOperationException();
    }

    public void put(String key, Object value) {
        throw new UnsupportedOperationException();
    }
}
