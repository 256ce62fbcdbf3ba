package unnamed;

/** Compile-only stand-in for Play Billing's result constants; only library cases use it. */
public class BillingOutcomes {
    public static final BillingOutcome RECONNECT_FAILED = new BillingOutcome();
}
