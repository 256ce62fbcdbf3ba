package unnamed;

import kotlin.ResultKt;

/**
 * Rethrows the failure a coroutine body is resumed with (kotlin ResultKt.throwOnFailure).
 */
public interface an0 {
    static void t(Object result) {
        ResultKt.throwOnFailure(result);
    }

    Object D();
}
