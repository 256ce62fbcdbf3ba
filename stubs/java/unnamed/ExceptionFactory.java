package unnamed;

import java.util.concurrent.CancellationException;

/** Compile-only stand-in for kotlinx.coroutines' CancellationException factory; only library cases use it. */
public class ExceptionFactory {
    public static CancellationException create(String message, Throwable cause) {
        throw new UnsupportedOperationException();
    }
}
