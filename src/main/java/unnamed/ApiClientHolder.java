/*
 * create, createScope and get all build a plain CoroutineScope over the given context; a context
 * without a Job gets one. cancel cancels a scope passed as Object with the given cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Builds coroutine scopes over a context, and holds the shared HTTP client.
 */
public final class ApiClientHolder {
    public static final Object lock = new Object();
    public static volatile ApiClient instance;

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope get(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void cancel(Object scope, CancellationException cause) {
        // An argument that is not a CoroutineScope throws ClassCastException.
        CoroutineScopeKt.cancel((CoroutineScope) scope, cause);
    }
}
