/*
 * Adds up the absolute movement on each axis since the last down event. Each move recomputes
 * whether the parent may intercept from those totals. This view never consumes the event itself,
 * since every path returns the default FrameLayout result.
 */
package com.taldario.arabicbanglaquran.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps the parent from intercepting touches while the gesture has moved
 * more vertically than horizontally.
 */
public final class NestedScrollableHost extends FrameLayout {
    public float lastTouchX;
    public float lastTouchY;
    public float totalDeltaX;
    public float totalDeltaY;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals are reset at each down so every gesture is judged on its own
                // movement.
                totalDeltaX = 0.0f;
                totalDeltaY = 0.0f;
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                // The parent is blocked at the start, so it cannot take the gesture before any
                // movement has been measured.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // These are sums of step lengths, not net displacement, so a back-and-forth
                // movement still counts; steps of +10 then −10 in x add 20.
                totalDeltaX = totalDeltaX + Math.abs((currentX - lastTouchX));
                totalDeltaY = totalDeltaY + Math.abs((currentY - lastTouchY));
                lastTouchX = currentX;
                lastTouchY = currentY;

                // Equal totals, including no movement at all, give false and let the parent
                // intercept.
                boolean disallowIntercept = totalDeltaY > totalDeltaX;

                getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
