package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the UMP request executor: runs the request at once.
 */
public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
