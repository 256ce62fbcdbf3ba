package unnamed;

/** Compile-only stand-in for a Google Play services internal; only ServiceConnectionHandler's unreached cases name it. */
public final class ReleaseTask implements Runnable {
    public ReleaseTask(ServiceConnectionHandler handler, byte kind) {
    }

    @Override
    public void run() {
    }
}
