package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play Billing client (BillingClient). There is no store: the connection always
 * sets up, the account owns no purchase, and a purchase flow ends with BILLING_UNAVAILABLE (3),
 * not purchased, or SERVICE_DISCONNECTED (-1) on a client that was not connected. Only a test may put a purchase into `purchases` (the account's owned purchases).
 * Results reach the listeners on the main looper, as the real client delivers them.
 */
public class BillingConnection {
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BillingListener stateListener;
    private final PurchaseProcessor listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public BillingConnection(BillingConnectionBuilder builder) {
        this.listener = builder.listener;
    }

    public void startConnection(BillingListener stateListener) {
        this.stateListener = stateListener;
        handler.post(() -> stateListener.onPurchasesUpdated(new BillingResult(0)));
    }

    public void endConnection() {
        stateListener = null;
        executor.shutdown();
    }

    public void disconnect() {
        endConnection();
    }

    public void release() {
        endConnection();
    }

    public List<Purchase> queryPurchases() {
        return new ArrayList<>(purchases);
    }

    public void acknowledge(AcknowledgeRequest request, BillingListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(0)));
    }

    public BillingResult launchBillingFlow(Activity activity, String productId) {
        BillingResult result = new BillingResult(stateListener == null ? -1 : 3);
        handler.post(() -> listener.processPurchases(result, null));
        return result;
    }

    public static Future runWithTimeout(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true)) {
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    public Handler getCallbackHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public BillingResult createResult() {
        return new BillingResult(-1);
    }

    public void logResult(int event, int operation, BillingResult result) {
    }
}
