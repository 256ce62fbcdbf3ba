/*
 * Static handles to dispatchers. io, defaultDispatcher, dispatcher and DEFAULT all refer to
 * existing singletons, while background is a new BackgroundDispatcher created when this class
 * loads.
 */
package unnamed;

public final class DispatcherHolder {
    public static final TaskDispatcher io = IoDispatcher.INSTANCE;
    public static final TaskDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
    public static final TaskDispatcher dispatcher = DefaultDispatcher.INSTANCE;
    public static final DefaultDispatcher DEFAULT = DefaultDispatcher.INSTANCE;
    public static final BackgroundDispatcher background = new BackgroundDispatcher();
}
