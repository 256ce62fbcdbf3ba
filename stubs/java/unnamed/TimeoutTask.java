package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the Play Billing client's query timeout: the listener gets SERVICE_TIMEOUT (-3) and
 * no purchases.
 */
public final class TimeoutTask implements Runnable {
    public final BillingConnection client;
    public final PurchaseUpdateListener listener;
    public final byte kind;

    public TimeoutTask(BillingConnection client, PurchaseUpdateListener listener, byte kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.handlePurchases(new BillingResult(-3), new ArrayList<>());
    }
}
