package unnamed;

/**
 * Stand-in for Play Billing's BillingResult: the response code (0 OK, 1 user cancelled,
 * 2 service unavailable, 3 billing unavailable, 7 item already owned, -1 disconnected, -3 timeout).
 */
public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
