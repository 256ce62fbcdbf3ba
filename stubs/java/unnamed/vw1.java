package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Compile-only stand-in for kotlinx.coroutines' ScopeCoroutine; only library cases use it. */
public class vw1 {
    public vw1(Continuation continuation, CoroutineContext context) {
    }
}
