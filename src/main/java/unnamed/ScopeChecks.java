/*
 * Delegates to kotlinx.coroutines' isActive, which is also true for a scope whose context holds no
 * Job.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * kotlinx.coroutines CoroutineScope.isActive.
 */
public final class ScopeChecks {
    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
