/*
 * Copies the four system window insets into an InsetsCompat and hands them to an
 * InsetBackgroundView, which sizes itself from them. A layout pass is requested only when these
 * values differ from the ones the view already holds. The insets are always returned as they came
 * in, so other listeners still see them.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.taldario.module.insetview.InsetBackgroundView;

/**
 * Window-insets listener, by kind: 7 hands the system window insets to an InsetBackgroundView,
 * which measures itself to them.
 */
public final class InsetListener implements OnApplyWindowInsetsListener {
    public final InsetBackgroundView view;
    public final byte kind;

    public InsetListener(InsetBackgroundView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsCompat systemInsets = InsetsCompat.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // Comparing first avoids a layout pass on every dispatch that repeats the same insets.
        if (!systemInsets.equals(view.getSystemInsets())) {
            view.setSystemInsets(systemInsets);
            view.requestLayout();
        }
        return insets;
    }
}
