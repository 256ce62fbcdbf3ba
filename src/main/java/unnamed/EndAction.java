package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * End of a sheet animation: kind 0 the show, kind 1 the hide, which takes the sheet off the screen
 * and gives back what it blocked.
 */
public final class EndAction implements TaskCallback, Runnable {
    public final BottomDialogController controller;
    public final byte kind;

    public EndAction(BottomDialogController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        if (kind == 0) {
            return;
        }
        BottomDialogController c = controller;
        c.isShowAnimating = false;
        c.isHiding = false;
        c.isShown = false;
        c.contentView.setVisibility(android.view.View.INVISIBLE);
        if (c.dialog != null) {
            c.dialog.dismiss();
        } else {
            ViewParent parent = c.contentView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(c.contentView);
            }
        }
        c.restoreViewStates();
        c.unregisterCallbacks();
        c.isDismissed = true;
    }

    @Override
    public final void run() {
        onComplete();
    }
}
