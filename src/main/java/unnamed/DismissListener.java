package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * With a controller: the sheet's dialog window was dismissed, so the sheet counts as closed. With a
 * kind only: a dialog button that just closes the dialog.
 */
public final class DismissListener implements DialogInterface.OnDismissListener, DialogInterface.OnClickListener {
    public final BottomDialogController controller;
    public final Dialog dialog;
    public final byte kind;

    public DismissListener(BottomDialogController controller, Dialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
        this.kind = 0;
    }

    public DismissListener(byte kind) {
        this.controller = null;
        this.dialog = null;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        controller.isDismissed = true;
        controller.isShown = false;
        controller.isHiding = false;
        controller.unregisterCallbacks();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
