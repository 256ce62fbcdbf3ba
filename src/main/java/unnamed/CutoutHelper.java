package unnamed;

import android.view.WindowManager;

public final class CutoutHelper {
    /** Lets the window draw into the short-edge display cutout. */
    public static void apply(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
