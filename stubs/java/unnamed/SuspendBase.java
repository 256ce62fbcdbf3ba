package unnamed;

import kotlin.coroutines.Continuation;

/** Compile-only stand-in for Kotlin's ContinuationImpl; only library cases use it. */
public abstract class SuspendBase {
    public SuspendBase(Continuation completion) {
    }

    public abstract Object invokeSuspend(Object result);

    public Object invoke(Object argument) {
        return null;
    }
}
