/*
 * Runs once after the controller schedules it and clears isFocusScheduled to say so. It then asks
 * the pending target's ancestors to scroll the target's whole bounds into view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Brings the sheet's focus target into view above the keyboard.
 */
public final class FocusRunnable implements Runnable {
    public final BottomDialogController controller;
    public final byte kind;

    public FocusRunnable(BottomDialogController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // This is cleared first, even when there is no target, so the controller can schedule a
        // new run.
        controller.isFocusScheduled = false;
        View target = controller.pendingFocusView;
        if (target == null) {
            return;
        }
        // The rect is in the target's own coordinates and covers all of it. The flag is
        // requestRectangleOnScreen's immediate argument: true jumps instead of animating.
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), controller.shouldFocusForward);
    }
}
