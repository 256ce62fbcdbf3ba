/*
 * Forwards one message or error to a delegate, then shuts down its thread pool. The pool therefore
 * serves a single callback.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends MiscUtils {
  public final MiscUtils delegate;
  public final ThreadPoolExecutor executor;

  public ShutdownAfterCallback(MiscUtils delegate, ThreadPoolExecutor threadPoolExecutor) {
    this.delegate = delegate;
    this.executor = threadPoolExecutor;
  }

  @Override
  public final void onMessage(Envelope message) {
    ThreadPoolExecutor executor = this.executor;
    try {
      // finally shuts the pool down even if the delegate throws. shutdown lets queued tasks finish
      // but rejects new ones.
      this.delegate.onMessage(message);
    } finally {
      executor.shutdown();
    }
  }

  @Override
  public final void onError(Throwable throwable) {
    ThreadPoolExecutor threadPoolExecutor = this.executor;
    try {
      this.delegate.onError(throwable);
    } finally {
      threadPoolExecutor.shutdown();
    }
  }
}
