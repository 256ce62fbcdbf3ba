package unnamed;

/** Compile-only stand-in for a Play Billing callback runnable; only library cases use it. */
public class OutcomeRunnable implements Runnable {
    public OutcomeRunnable(TaggedHolder holder, BillingOutcome outcome, byte kind) {
    }

    @Override
    public void run() {
    }
}
