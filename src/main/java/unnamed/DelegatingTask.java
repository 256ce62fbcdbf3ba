/*
 * A task that, when run, completes itself from its delegate future through completeWith and drops
 * that reference once done.
 */
package unnamed;

public final class DelegatingTask extends AbstractTask implements Runnable {
    public TaskFuture delegate;

    @Override
    public final void onDone() {
        // After completion describePending returns null and a later run does nothing.
        this.delegate = null;
    }

    @Override
    public final String describePending() {
        TaskFuture taskFuture = this.delegate;
        if (taskFuture != null) {
            String valueOf = String.valueOf(taskFuture);
            // Capacity 11 is the 10 characters of "delegate=[" plus the closing "]".
            return MessageFormatter.appendAll(new StringBuilder(valueOf.length() + 11), "delegate=[", valueOf, "]");
        }
        return null;
    }

    @Override
    public final void run() {
        TaskFuture taskFuture = this.delegate;
        if (taskFuture != null) {
            completeWith(taskFuture);
        }
    }
}
