package unnamed;

/** Compile-only stand-in for a Google Play services internal; only ServiceConnectionHandler's unreached cases name it. */
public final class DisconnectTask implements Runnable {
    public DisconnectTask(ServiceConnectionHandler handler, byte kind) {
    }

    @Override
    public void run() {
    }
}
