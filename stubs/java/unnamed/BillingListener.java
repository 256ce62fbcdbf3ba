package unnamed;

import java.util.List;

/**
 * Stand-in for Play Billing's listener types: the connection state listener (extended by
 * PurchaseUpdateListener; onPurchasesUpdated is onBillingSetupFinished), and the listeners the app
 * builds that ignore what they get (kind 12: purchase updates, kind 17: acknowledge responses).
 */
public class BillingListener implements PurchaseProcessor {
    public final byte kind;

    public BillingListener() {
        this((byte) 0);
    }

    public BillingListener(byte kind) {
        this.kind = kind;
    }

    public void onPurchasesUpdated(BillingResult result) {
    }

    public void onBillingServiceDisconnected() {
    }

    public void onAcknowledgePurchaseResponse(BillingResult result) {
    }

    @Override
    public void processPurchases(BillingResult result, List purchases) {
    }
}
