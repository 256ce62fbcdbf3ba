package unnamed;

import android.view.View;

/**
 * The view whose window the keyboard belongs to.
 */
public final class q82 {
    public final View view;

    public q82(View view) {
        this.view = view;
    }
}
