package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play Billing client builder (BillingClient.Builder).
 */
public final class BillingConnectionBuilder {
    public final Context context;
    public ErrorSink errorSink;
    public PurchaseProcessor listener;
    public boolean pendingPurchasesEnabled;

    public BillingConnectionBuilder(Context context) {
        this.context = context;
    }

    /**
     * Accepts a null listener; Play Billing's build throws instead.
     */
    public BillingConnection build() {
        return new BillingConnection(this);
    }
}
