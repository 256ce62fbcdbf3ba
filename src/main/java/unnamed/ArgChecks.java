/*
 * Routes context building and thread-context save and restore to kotlinx.coroutines. j and i build
 * a new coroutine context from a scope or from two contexts, while p and k form a pair: the state
 * that p returns must be handed back to k on the same thread.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * kotlinx.coroutines context helpers under their obfuscated names.
 */
public final class ArgChecks {
    public static CoroutineContext j(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }

    /**
     * isNewCoroutine is ignored; both contexts are merged the same way either way.
     */
    public static CoroutineContext i(CoroutineContext original, CoroutineContext added, boolean isNewCoroutine) {
        return CoroutineContextKt.newCoroutineContext(original, added);
    }

    public static Object p(CoroutineContext context, Object countOrElement) {
        // The return value is the previous thread state, which k needs to restore it.
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void k(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    // Only the kotlinx.serialization internals in ByteSwitchFunction name this; no job reaches it.
    public static <T> T buildSerialDescriptor(String serialName, Object kind, Object[] typeParameters) {
        // Any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
