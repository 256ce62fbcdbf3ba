package unnamed;

/**
 * Stand-in for the Google Play services Tasks.forResult: a task already completed with the value.
 */
public final class TaskUtils {
    public static Result forResult(Object value) {
        Result task = new Result();
        task.setResult(value);
        return task;
    }
}
