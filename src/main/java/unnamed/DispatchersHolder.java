/*
 * Exposes the shared DefaultDispatcher INSTANCE under one more static name.
 */
package unnamed;

/**
 * The default dispatcher.
 */
public final class DispatchersHolder {
    public static final DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
}
