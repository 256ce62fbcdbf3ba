/*
 * Handles billing callbacks for one purchase flow. When the connection succeeds, a second listener
 * is built and a query task is scheduled with a 30-second limit. handlePurchases then passes the
 * result and purchases to a PurchaseVerifier coroutine on the IO dispatcher. Code 3 and
 * disconnection complete the listener with a negative code and disconnect. The two constructors
 * take the same fields in different orders.
 */
package unnamed;

import android.app.Application;

import com.taldario.arabicbanglaquran.App;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class PurchaseUpdateListener extends BillingListener {
  public final CompletionHandle listener;
  public final BillingConnection client;
  public final Application application;
  public final App app;
  public final String sku;

  public PurchaseUpdateListener(
      CompletionHandle listener,
      BillingConnection client,
      Application application,
      App app,
      String sku) {
    this.listener = listener;
    this.client = client;
    this.application = application;
    this.app = app;
    this.sku = sku;
  }

  public final void handlePurchases(BillingResult result, List purchases) {
    result.getClass();
    purchases.getClass();
    MainDispatcher mainDispatcher = Dispatchers.MAIN;
    CoroutineScope context = ApiClientHolder.create(IoDispatcher.IO);
    // Starts the verifier undispatched, so it runs on the calling thread until its first
    // suspension.
    CommonUtils.startCoroutineUndispatched(context, null, new PurchaseVerifier(result, purchases, listener, application, client, app, sku, null), 3);
  }

  @Override
  public final void onPurchasesUpdated(BillingResult result) {
    result.getClass();
    int responseCode = result.responseCode;
    CompletionHandle listener = this.listener;
    BillingConnection client = this.client;
    // Code 0 goes on to the query, and code 3 completes with -5 and disconnects; any other code
    // does nothing here.
    if (responseCode == 0) {
      PurchaseUpdateListener queryListener = new PurchaseUpdateListener(listener, application, client, app, sku);
      // A null result means the task could not be started.
      if (BillingConnection.runWithTimeout(new ConnectTask(client, queryListener, (byte) 4), 30000L, new TimeoutTask(client, queryListener, (byte) 25), client.getCallbackHandler(), client.getExecutor()) == null) {
        // When the task cannot start, the result is logged and then handled as an empty purchase
        // list, so the verifier still runs and the listener is still completed.
        BillingResult fallbackResult = client.createResult();
        client.logResult(25, 9, fallbackResult);
        EmptyIterator emptyIterator = IteratorHolder.EMPTY;
        queryListener.handlePurchases(fallbackResult, EmptyListHolder.EMPTY);
        return;
      }
    } else if (responseCode == 3) {
      listener.complete(-5);
      client.disconnect();
    }
  }

  @Override
  public final void onBillingServiceDisconnected() {
    // Disconnection always completes the listener with -3 before disconnecting.
    Integer code = -3;
    listener.complete(code);
    client.disconnect();
  }

  /**
   * Same fields as the first constructor, with application and client swapped in the parameter
   * list; the query listener is built through this one.
   */
  public PurchaseUpdateListener(
      CompletionHandle listener,
      Application application,
      BillingConnection client,
      App app,
      String sku) {
    this.listener = listener;
    this.application = application;
    this.client = client;
    this.app = app;
    this.sku = sku;
  }
}
