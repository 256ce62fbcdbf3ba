/*
 * Combines a BaseFuture that holds the result with a ScheduledFuture that holds the timing, so
 * callers see a single ScheduledFuture. Result, completion state, listener and string calls all go
 * to the BaseFuture. Delay and ordering come from the scheduled task.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingScheduledFuture2 implements ScheduledFuture, AsyncResult, Future {
    public final BaseFuture delegate;
    public final ScheduledFuture<?> scheduled;

    public DelegatingScheduledFuture2(BaseFuture baseFuture, ScheduledFuture<?> scheduledFuture) {
        this.delegate = baseFuture;
        this.scheduled = scheduledFuture;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduled.getDelay(timeUnit);
    }

    /**
     * Cancels only the result future; cancel uses its answer to decide whether the scheduled task
     * is cancelled too.
     */
    public final boolean cancelDelegate(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final boolean cancel(boolean z) {
        boolean cancel = cancelDelegate(z);
        // The scheduled task is cancelled only after the result future accepted cancellation, and
        // the returned flag is always the result future's answer.
        if (cancel) {
            this.scheduled.cancel(z);
        }
        return cancel;
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering compares the scheduled task's remaining delay against another Delayed; a
        // non-Delayed argument throws ClassCastException.
        return this.scheduled.compareTo((Delayed) obj);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
