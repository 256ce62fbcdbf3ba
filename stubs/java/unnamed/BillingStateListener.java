package unnamed;

/** Compile-only stand-in for a Play Billing reconnection listener; only library cases use it. */
public interface BillingStateListener {
    void onReconnectionFinished(BillingOutcome outcome);

    void onReconnectFailed();
}
