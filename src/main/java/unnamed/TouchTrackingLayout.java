package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A {@link RelativeLayout} that passes intercepted touches to a {@link GestureTracker}.
 */
public final class TouchTrackingLayout extends RelativeLayout {

  /** Records user touches. */
  public final GestureTracker tracker;

  /** If set, no touches are tracked. */
  public boolean trackingDisabled;

  public TouchTrackingLayout(Context context, String label, String id, String kind) {
    super(context);
    tracker = new GestureTracker(context);
    tracker.label = label;
    tracker.id = id;
    tracker.kind = kind;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!trackingDisabled) {
      tracker.track(event);
    }
    return false;
  }
}
