package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on its executor once the source task succeeds, and completes the target task
 * with the outcome of the task the continuation returns (or with the source's failure).
 */
public final class SuccessContinuationRunner implements Listener {
    public final Executor executor;
    public final LogHelper continuation;
    public final Result target;

    public SuccessContinuationRunner(Executor executor, LogHelper continuation, Result target) {
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    @Override
    public final void onChanged(Result source) {
        executor.execute(() -> {
            if (!source.isSuccessful()) {
                target.setError(source.getError());
                return;
            }
            Result next;
            try {
                next = continuation.then(source.getValue());
            } catch (RuntimeException e) {
                target.setError(e);
                return;
            }
            next.listenerQueue.add(done -> {
                if (done.isSuccessful()) {
                    target.setResult(done.getValue());
                } else {
                    target.setError(done.getError());
                }
            });
            next.flushIfComplete();
        });
    }
}
