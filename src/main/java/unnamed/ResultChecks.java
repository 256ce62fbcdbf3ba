package unnamed;

import kotlin.ResultKt;

/**
 * A coroutine body's raw result: rethrows the failure it was resumed with (Kotlin's
 * throwOnFailure), or makes the failure value for an exception (Kotlin's createFailure).
 */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
