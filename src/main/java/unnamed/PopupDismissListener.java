/*
 * When the popup is dismissed, removes the owner's layout listener from the anchor view's tree
 * observer, so it gets no more global layout callbacks.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final PopupHelper owner;
  public final PopupLayoutListener layoutListener;

  public PopupDismissListener(PopupHelper owner, PopupLayoutListener layoutListener) {
    this.owner = owner;
    this.layoutListener = layoutListener;
  }

  @Override
  public final void onDismiss() {
    ViewTreeObserver obj = this.owner.anchorView.getViewTreeObserver();
    if (obj != null) {
      // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener and is
      // present on every API level.
      obj.removeGlobalOnLayoutListener(this.layoutListener);
    }
  }
}
