package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Kind 1: opens the keyboard for the sheet's first input view. Kind 2: posts the hide's end action
 * to the sheet, so it runs after the animation frame.
 */
public final class ViewPostRunnable implements Runnable {
    public final BottomDialogController controller;
    public final Object target;
    public final byte kind;

    public ViewPostRunnable(BottomDialogController controller, Object target, byte kind) {
        this.controller = controller;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            View view = (View) target;
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        } else {
            controller.contentView.post((Runnable) target);
        }
    }
}
