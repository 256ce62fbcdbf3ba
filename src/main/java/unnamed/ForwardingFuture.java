/*
 * Wraps an existing ListenableFuture and passes each overridden call straight through to it.
 * Listeners, cancellation, results, waiting and even the string form all come from the delegate's
 * own state.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture extends ListenableFutureBase {
    /**
     * The wrapped future. The wrapper keeps no state of its own, so this object alone decides
     * completion and cancellation.
     */
    public final ListenableFuture delegate;

    public ForwardingFuture(ListenableFuture listenableFuture) {
        this.delegate = listenableFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is passed on unchanged, so a TimeoutException comes from the delegate
        // itself.
        return this.delegate.get(j, timeUnit);
    }
}
