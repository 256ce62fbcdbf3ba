package unnamed;

/** Compile-only stand-in for a Google Play services internal; only QuranDatabase's unreached cases name it. */
public final class TaskRunnable implements Runnable {
    public TaskRunnable(QuranDatabase owner, TaskCompletion completion, byte kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
