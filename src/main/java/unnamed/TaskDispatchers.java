/*
 * Exposes DefaultDispatcher.INSTANCE as the shared TaskDispatcher for coroutine work.
 */
package unnamed;

public final class TaskDispatchers {
    public static final TaskDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
}
