package unnamed;

/**
 * The IO dispatcher the main screen launches its background work on.
 */
public final class CoroutineDispatchers {
    public static final TaskDispatcher io = IoDispatcher.INSTANCE;
}
