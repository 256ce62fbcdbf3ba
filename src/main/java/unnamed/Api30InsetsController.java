/*
 * On API 30 and later, hiding the soft keyboard goes through the window's WindowInsetsController,
 * asking it to hide the IME insets type.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class Api30InsetsController extends InsetsController {
    public Api30InsetsController(Window window, q82 target) {
        super(window, target);
    }

    @Override
    public final void hide() {
        // The controller can be null, for example before the window's decor exists; then nothing
        // is hidden.
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
        }
    }
}
