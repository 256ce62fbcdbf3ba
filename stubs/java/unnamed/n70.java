package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Compile-only stand-in for kotlinx.coroutines' DispatchedCoroutine; only library cases use it. */
public class n70 {
    public static long x;

    public n70(Continuation continuation, CoroutineContext context) {
    }

    public Object I() {
        return null;
    }
}
