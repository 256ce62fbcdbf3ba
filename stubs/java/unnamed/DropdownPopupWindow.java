package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

/** Compile-only stand-in for AppCompat's popup window of a dropdown; only ApiCompat's unreached cases use it. */
public class DropdownPopupWindow extends PopupWindow {
    public DropdownPopupWindow(Context context) {
        super(context);
    }
}
