/*
 * Two names for the same IO dispatcher used for background work.
 */
package unnamed;

public final class CoroutineContexts {
    public static final TaskDispatcher background = IoDispatcher.INSTANCE;
    public static final TaskDispatcher BACKGROUND = IoDispatcher.INSTANCE;
}
