package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

/**
 * The deferred coroutine that async builds: it keeps its result or failure instead of reporting it.
 */
public class d22 extends AbstractCoroutine<Object> {
    public d22(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    public final void d0(CoroutineStart start, Object receiver, Function2 block) {
        start(start, receiver, block);
    }
}
