package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Before API 30 the keyboard shows up only as new insets; each set is one step for the helper.
 */
public final class LegacyInsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsHelper helper;

    public LegacyInsetsAnimationListener(View view, InsetsHelper helper) {
        this.view = view;
        this.helper = helper;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        helper.onProgress(insets);
        return insets;
    }
}
