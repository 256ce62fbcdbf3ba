package unnamed;

import java.util.concurrent.CancellationException;

/** Compile-only stand-in for a cancellable coroutine job; only library cases use it. */
public interface CancellableTask {
    void cancel(CancellationException cause);
}
