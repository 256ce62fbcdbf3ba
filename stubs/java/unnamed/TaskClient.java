package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class TaskClient {
    public TaskClient run(Object key, TaskType type) {
        throw new UnsupportedOperationException();
    }

    public TaskClient map(Object mapper) {
        throw new UnsupportedOperationException();
    }

    public TaskFuture build() {
        throw new UnsupportedOperationException();
    }
}
