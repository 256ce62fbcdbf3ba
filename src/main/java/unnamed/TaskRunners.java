package unnamed;

/**
 * Executors that task continuations run on.
 */
public final class TaskRunners {
    public static final MainThreadExecutor mainThread = new MainThreadExecutor();
}
