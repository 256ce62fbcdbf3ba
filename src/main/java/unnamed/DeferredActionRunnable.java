/*
 * Ends a dialog's show animation later: it clears the owner's isShowAnimating flag, then tells the
 * callback the task is complete, and for some kinds it also schedules focus restore.
 */
package unnamed;

public final class DeferredActionRunnable implements Runnable {
    public final byte kind;
    public final BottomDialogController owner;
    public final TaskCallback callback;

    public DeferredActionRunnable(BottomDialogController owner, TaskCallback callback, byte b) {
        this.kind = b;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        TaskCallback taskCallback = this.callback;
        BottomDialogController bottomDialogController = this.owner;
        // Kind 0 stops after onComplete, and every other kind goes on to restore focus.
        switch (b) {
            case 0:
                bottomDialogController.isShowAnimating = false;
                taskCallback.onComplete();
                break;
            default:
                bottomDialogController.isShowAnimating = false;
                taskCallback.onComplete();
                // This runs after onComplete, so the callback already sees the animation as
                // finished.
                bottomDialogController.scheduleFocusRestore();
                break;
        }
    }
}
