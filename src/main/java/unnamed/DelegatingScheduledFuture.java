/*
 * Wraps a future scheduled by a factory, handing itself to the scheduled task when it is created.
 * Ordering and delay queries pass straight to that scheduled future. Finishing this wrapper
 * cancels the scheduled future, with interruption only when the stored completion state records an
 * interrupted cancellation.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends AbstractTaggedFuture implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public DelegatingScheduledFuture(ScheduledTaskFactory factory) {
        this.delegate = factory.schedule(new CompletionRunnable(this, (byte) 6));
    }

    @Override
    public final int compareTo(Object other) {
        Delayed delayed = (Delayed) other;
        return this.delegate.compareTo(delayed);
    }

    @Override
    public final void afterDone() {
        Future future = this.delegate;
        Object value = this.value;
        // Cancelling a scheduled future that has already run has no effect, so this matters only
        // when the wrapper finishes first.
        future.cancel(value instanceof CancellationState && ((CancellationState) value).interrupted);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.delegate.getDelay(unit);
    }
}
