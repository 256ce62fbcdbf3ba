package unnamed;

import android.view.Window;

/**
 * Hides the soft keyboard of a window.
 */
public abstract class InsetsController {
    public final Window window;
    public final q82 target;

    public InsetsController(Window window, q82 target) {
        this.window = window;
        this.target = target;
    }

    public abstract void hide();
}
