package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListeners {
    public static void set(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }

    /**
     * Bottom inset of a WindowInsets.Type mask: 8 the keyboard, 2 the navigation bar. Before API 30
     * the keyboard is the system window inset.
     */
    public static int bottom(WindowInsets insets, int type) {
        if (Build.VERSION.SDK_INT >= 30) {
            return insets.getInsets(type).bottom;
        }
        return type == 8 ? insets.getSystemWindowInsetBottom() : insets.getStableInsetBottom();
    }
}
