package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class TaskFuture {
    public void addListener(Runnable listener, FutureExecutor executor) {
        throw new UnsupportedOperationException();
    }
}
