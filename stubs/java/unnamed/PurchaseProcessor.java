package unnamed;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener.
 */
public interface PurchaseProcessor {
    void processPurchases(BillingResult result, List purchases);
}
