package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Compile-only stand-in for kotlinx.coroutines' UndispatchedCoroutine; only library cases use it. */
public class nc2 {
    public CoroutineContext v;

    public nc2(Continuation continuation, CoroutineContext context) {
    }
}
