package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing client's purchase query task (queryPurchasesAsync): reads the owned
 * purchases and hands them to the listener on the client's main-looper handler.
 */
public final class ConnectTask implements Callable<Object> {
    public final BillingConnection client;
    public final PurchaseUpdateListener listener;
    public final byte kind;

    public ConnectTask(BillingConnection client, PurchaseUpdateListener listener, byte kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        java.util.List purchases = client.queryPurchases();
        client.handler.post(() -> listener.handlePurchases(new BillingResult(0), purchases));
        return null;
    }
}
