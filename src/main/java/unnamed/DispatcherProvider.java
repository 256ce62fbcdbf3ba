/*
 * DEFAULT is the shared default dispatcher; defaultDispatcher is a separate WorkDispatcher.
 */
package unnamed;

public final class DispatcherProvider {
    public static final TaskDispatcher DEFAULT = DefaultDispatcher.INSTANCE;
    public static final WorkDispatcher defaultDispatcher = new WorkDispatcher();
}
