/*
 * Every method throws UnsupportedOperationException rather than building a future, so any call
 * fails at runtime.
 */
package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class FutureUtils {
    public static FutureResult immediate(Object value) {
        throw new UnsupportedOperationException();
    }

    public static FutureResult immediateFailed(Throwable failure) {
        throw new UnsupportedOperationException();
    }

    public static FutureResult transform(FutureResult input, Object function, FutureExecutor executor) {
        throw new UnsupportedOperationException();
    }

    public static FutureResult transformAsync(FutureResult input, Object function, FutureExecutor executor) {
        throw new UnsupportedOperationException();
    }

    public static FutureSupplier catching(FutureResult input, Class<? extends Throwable> type, Object fallback, FutureExecutor executor) {
        throw new UnsupportedOperationException();
    }

    public static FutureSupplier catchingAsync(FutureResult input, Class<? extends Throwable> type, Object fallback, FutureExecutor executor) {
        throw new UnsupportedOperationException();
    }
}
