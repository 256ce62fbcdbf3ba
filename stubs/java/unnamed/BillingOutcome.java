package unnamed;

/** Compile-only stand-in for Play Billing's BillingResult; only library cases use it. */
public class BillingOutcome {
    public int responseCode;
}
