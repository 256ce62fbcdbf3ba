/*
 * A TaskDispatcher that runs its work on the shared Dispatchers.Default thread pool.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers.Default, for computing work.
 */
public final class WorkDispatcher extends TaskDispatcher {
    public WorkDispatcher() {
        super(Dispatchers.getDefault());
    }
}
