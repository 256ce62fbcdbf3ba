package unnamed;

import android.content.Context;
import android.view.FocusFinder;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The full-window root of a bottom sheet: the dimmed backdrop that holds the sheet's container.
 * Focus searches go through the trap listener.
 */
public final class SheetContentView extends FrameLayout {
    public FocusTrapListener trapListener;

    public SheetContentView(Context context) {
        super(context);
    }

    public final void setTrapListener(FocusTrapListener listener) {
        this.trapListener = listener;
    }

    @Override
    public final View focusSearch(View focused, int direction) {
        View next = FocusFinder.getInstance().findNextFocus(this, focused, direction);
        return trapListener != null ? trapListener.onFocusSearch(focused, direction, next) : next;
    }
}
