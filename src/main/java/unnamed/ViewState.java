/*
 * Holds a view together with the focus and accessibility values it had, so they can be put back
 * later. descendantFocusability is boxed and may be null, while the other three are plain values.
 */
package unnamed;

import android.view.View;

/**
 * A view's focus and accessibility settings, saved while a sheet blocks it.
 */
public final class ViewState {
    public final View view;
    public final Integer descendantFocusability;
    public final int focusable;
    public final boolean focusableInTouchMode;
    public final int importantForAccessibility;

    public ViewState(View view, Integer descendantFocusability, int focusable, boolean focusableInTouchMode, int importantForAccessibility) {
        this.view = view;
        this.descendantFocusability = descendantFocusability;
        this.focusable = focusable;
        this.focusableInTouchMode = focusableInTouchMode;
        this.importantForAccessibility = importantForAccessibility;
    }
}
