package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps keyboard focus inside the sheet: a search that would leave the group wraps to its first
 * (or last) focusable view.
 */
public final class FocusTrapListener {
    public final BottomDialogController controller;
    public final ViewGroup group;

    public FocusTrapListener(BottomDialogController controller, ViewGroup group) {
        this.controller = controller;
        this.group = group;
    }

    public final View onFocusSearch(View focused, int direction, View next) {
        if (next != null && BottomDialogController.isDescendantOf(next, group)) {
            return next;
        }
        boolean forward = direction == View.FOCUS_FORWARD || direction == View.FOCUS_DOWN || direction == View.FOCUS_RIGHT;
        View wrapped = controller.findFocusable(group, forward);
        return wrapped != null ? wrapped : focused;
    }
}
