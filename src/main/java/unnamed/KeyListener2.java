/*
 * Closes the sheet when the back key is released on its dialog window.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key on the sheet's dialog window closes the sheet.
 */
public final class KeyListener2 implements DialogInterface.OnKeyListener {
    public final BottomDialogController controller;

    public KeyListener2(BottomDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Both the down and up events of back return true, so the dialog never handles back
        // itself. Only the up event hides the sheet, so one press hides it once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            controller.hide();
        }
        return true;
    }
}
