package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public class SettableResult extends FutureResult {
    public final AtomicReference<Object> holder = new AtomicReference<>();

    public void addListener(Runnable listener, Executor executor) {
        throw new UnsupportedOperationException();
    }
}
