/*
 * Touch listener that hides the controller's bottom dialog when a finger lifts outside the
 * container view's hit rectangle, grown by the touch slop on every side. It reports every touch
 * event as consumed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class OutsideTouchDismisser implements View.OnTouchListener
{

    public final BottomDialogController controller;

    public OutsideTouchDismisser(BottomDialogController controller)
    {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Action 1 is MotionEvent.ACTION_UP, so only a lifted finger is tested.
        if (motionevent.getActionMasked() == 1)
        {
            float x = motionevent.getX();
            float y = motionevent.getY();
            BottomDialogController controller = this.controller;
            Rect rect = controller.tempRect;
            View child = controller.containerView;
            boolean inside;
            // Without a container view, every lift counts as outside and hides the dialog.
            if (child == null)
            {
                inside = false;
            } else
            {
                child.getHitRect(rect);
                // The container's hit rectangle is already in the sheet root's coordinates
                while (child != null && child != controller.containerView)
                {
                    rect.offset(child.getLeft(), child.getTop());
                    ViewParent parent = child.getParent();
                    if (parent instanceof View)
                    {
                        child = (View)parent;
                        continue;
                    }
                    child = null;
                }
                // A negative inset grows the rectangle. Example: with a slop of 8, the rectangle
                // (10,10,110,60) becomes (2,2,118,68).
                int margin = -controller.touchSlop;
                rect.inset(margin, margin);
                // Touch coordinates are truncated to whole pixels before the test.
                inside = rect.contains((int)x, (int)y);
            }
            if (!inside)
            {
                controller.hide();
            }
        }
        // Returning true for every action means the view consumes all touches, including ones that
        // do not hide the dialog.
        return true;
    }
}
