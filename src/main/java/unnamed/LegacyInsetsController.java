/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the target's view.
 */
package unnamed;

import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class LegacyInsetsController extends InsetsController {
    public LegacyInsetsController(Window window, q82 target) {
        super(window, target);
    }

    @Override
    public final void hide() {
        // The service is looked up from the view's own context; flags 0 asks for no special hide
        // behaviour.
        InputMethodManager imm = (InputMethodManager) target.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.view.getWindowToken(), 0);
    }
}
