package unnamed;

/**
 * The shared IO dispatcher.
 */
public final class DispatcherPool {
    public static final IoDispatcher shared = IoDispatcher.INSTANCE;
}
