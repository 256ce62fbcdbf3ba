package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Play services Tasks.call: runs the callable on the executor and completes
 * the returned task with its value or its exception. The instance methods belong to an ads-cache
 * internal that no job reaches (compile-only).
 */
public final class TaskRunner {
    public static Result call(Callable callable, Executor executor) {
        Result task = new Result();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setError(e);
            }
        });
        return task;
    }

    public TaskRunner run(Object key, Object type) {
        throw new UnsupportedOperationException();
    }

    public TaskRunner map(Object mapper) {
        throw new UnsupportedOperationException();
    }

    public <T> T build() {
        throw new UnsupportedOperationException();
    }
}
