/*
 * Wraps a context and exposes it four ways: as a value derived from the context, as the context
 * for each new request, as the ConnectivityManager system service, and by binding it into a
 * ContextBinder.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityProvider implements SchemaProvider, ValueSource, ValueSupplier, Attachable {
  public final Context appContext;

  public ConnectivityProvider(Context context) {
    // This constructor rejects null and keeps the application context rather than the caller's.
    // The two-argument constructor below stores the given context as is, with no null check.
    Arguments.check(context != null, "Context cannot be null");
    this.appContext = context.getApplicationContext();
  }

  @Override
  public final Object getValue() {
    return ContextValues.from(this.appContext);
  }

  @Override
  public final RequestHandler newRequest(MatchPair matchPair) {
    return new ContextRequest(this.appContext, (byte) 0);
  }

  @Override
  public final Object get() {
    return (ConnectivityManager) this.appContext.getSystemService("connectivity");
  }

  @Override
  public final void attach(Object obj) {
    ((ContextBinder) obj).bind(this.appContext);
  }

  public ConnectivityProvider(Context context, boolean flag) {
    this.appContext = context;
  }
}
