package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Back press while a sheet is shown closes the sheet.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final BottomDialogController controller;

    public BackCallback(BottomDialogController controller, byte kind) {
        super(false);
        this.controller = controller;
    }

    @Override
    public final void handleOnBackPressed() {
        controller.hide();
    }
}
