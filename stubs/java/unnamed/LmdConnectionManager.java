package unnamed;

/** Compile-only stand-in for a Google Play services internal; only ServiceConnectionHandler's unreached cases name it. */
public final class LmdConnectionManager {
    public Object logger;

    public void enqueue(Runnable task) {
        throw new UnsupportedOperationException();
    }
}
