package unnamed;

/**
 * Compile-only stand-in for a kotlinx.coroutines Job as library internals use it; no job reaches it.
 */
public final class ServiceSession {
    public static ServiceSession job(Object context) {
        throw new UnsupportedOperationException();
    }

    public void cancel(Object cause) {
        throw new UnsupportedOperationException();
    }

    public Object join(Object continuation) {
        throw new UnsupportedOperationException();
    }
}
