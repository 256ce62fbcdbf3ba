package unnamed;

import android.view.View;

/**
 * API 28 part of making the reader's text panel display-only: screen readers do not stop on it.
 */
public final class LayoutParamsHelper {
    public static void configureForApi28(View view) {
        view.setScreenReaderFocusable(false);
    }
}
