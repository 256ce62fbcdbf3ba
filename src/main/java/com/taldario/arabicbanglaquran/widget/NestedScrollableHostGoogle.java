/*
 * Acts only when an ancestor is a ViewPager2 and the first child can scroll either way along the
 * pager's orientation; otherwise events pass to the default handling with no request to the
 * parent. At a down event it blocks parent interception. Each later move is measured from the down
 * point, since lastTouchX and lastTouchY are set only on down. Once past the touch slop, the move
 * either frees the parent or keeps it blocked while the child can still scroll that way.
 */
package com.taldario.arabicbanglaquran.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.LogHelper;

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate and only child of this host layout.
 */
public final class NestedScrollableHostGoogle extends FrameLayout {
    public float lastTouchX;
    public float lastTouchY;
    /**
     * The system touch slop in pixels; movement below it leaves the last request to the parent in
     * place.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public NestedScrollableHostGoogle(@NonNull Context context) {
        super(context);
    }

    public NestedScrollableHostGoogle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private View getChild() {
        // Only the first child is examined, so any further children are ignored.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = (parent instanceof View) ? (View) parent : null;

        // Climbs through ancestors until a ViewPager2 is found or the parent is no longer a View,
        // which yields null.
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent next = view.getParent();
            view = (next instanceof View) ? (View) next : null;
        }

        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    public final boolean canScrollInOrientation(int orientation, float delta) {
        // The sign is inverted because canScrollHorizontally and canScrollVertically take a
        // negative direction for scrolling toward the start; a delta of 30 gives direction −1.
        int direction = -(int) Math.signum(delta);
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL and 1 vertical; any other value is reported and
        // treated as not scrollable.
        if (orientation != 0) {
            if (orientation != 1) {
                LogHelper.reportInvalidState();
                return false;
            }
            View child = getChild();
            return (child != null) ? child.canScrollVertically(direction) : false;
        }
        View child = getChild();
        return (child != null) ? child.canScrollHorizontally(direction) : false;
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            ViewPager2 viewPager = parentViewPager;
            int orientation = viewPager.getOrientation();
            // Probing both signs tests whether the child can scroll in either direction; if it
            // cannot, the pager is left to handle the gesture freely.
            if (canScrollInOrientation(orientation, -1.0F) || canScrollInOrientation(orientation, 1.0F)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    // requestDisallowInterceptTouchEvent passes up through every ancestor, not
                    // only the immediate parent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    float dx;
                    float dy;
                    float scaledDx;
                    float scaledDy;
                    boolean isVpHorizontal;
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        dx = event.getX() - lastTouchX;
                        dy = event.getY() - lastTouchY;
                        isVpHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL);
                        // Movement along the pager's axis is halved, making it harder for that
                        // axis to win. In a horizontal pager, dx 20 and dy 12 give 10 against 12,
                        // so the gesture counts as vertical.
                        scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
                        scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
                        if (scaledDx > (float) touchSlop || scaledDy > (float) touchSlop) {
                            // A gesture across the pager's axis frees all ancestors to intercept
                            // it.
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                // Along the pager's axis the parent stays blocked only while the
                                // child can still scroll in the finger's direction, so at the
                                // child's edge the pager takes over.
                                boolean disallow = canScrollInOrientation(orientation, isVpHorizontal ? dx : dy);
                                getParent().requestDisallowInterceptTouchEvent(disallow);
                            }
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(event);
    }
}
