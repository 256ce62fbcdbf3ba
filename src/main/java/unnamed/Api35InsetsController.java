/*
 * Adds nothing to the API 30 behaviour; the keyboard is hidden the same way.
 */
package unnamed;

import android.view.Window;

public final class Api35InsetsController extends Api30InsetsController {
    public Api35InsetsController(Window window, q82 target) {
        super(window, target);
    }
}
