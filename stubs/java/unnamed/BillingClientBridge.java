package unnamed;

/** Compile-only stand-in for a billing library internal; only ServiceConnectionHandler's unreached cases name it. */
public final class BillingClientBridge {
    public OverrideService overrideService;
    public int overrideState;

    public void handleConnection(int code) {
        throw new UnsupportedOperationException();
    }
}
