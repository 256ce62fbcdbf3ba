package unnamed;

/** Compile-only stand-in for a Google Play services internal; only ServiceConnectionHandler's unreached cases name it. */
public final class ServiceConnMgr {
    public void post(Runnable task) {
        throw new UnsupportedOperationException();
    }
}
