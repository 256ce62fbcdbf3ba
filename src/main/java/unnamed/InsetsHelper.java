package unnamed;

import android.view.WindowInsets;

/**
 * Passes keyboard animation steps to the sheet: it grows with the keyboard and moves focus once the
 * animation ends.
 */
public final class InsetsHelper {
    public final BottomDialogController controller;

    public InsetsHelper(BottomDialogController controller) {
        this.controller = controller;
    }

    public final void onStart() {
        controller.isImeAnimating = true;
    }

    public final void onProgress(WindowInsets insets) {
        controller.onImeInsetsChanged(insets);
    }

    public final void onEnd() {
        controller.isImeAnimating = false;
        controller.scheduleFocusRestore();
    }
}
