package com.taldario.arabicbanglaquran.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import np.NPFog

/**
 * AppBarLayout behavior that, while the bar's offset is zero, only handles touches
 * that land on the header view.
 */

class FixedDragableAppBarLayoutBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout, child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // The hit rect is filled fresh on every event, so it follows the header's current layout
        // position.
        val rect = Rect()
        child.findViewById<View>(NPFog.d(2109861402)).getHitRect(rect)
        val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
        // When s() is nonzero, or no AppBarLayout.Behavior is attached, every touch gets the
        // default handling.
        return if (behavior is AppBarLayout.Behavior && behavior.s() == 0) {
            // Intercept only touches that land on the header view
            if (rect.contains(ev.x.toInt(), ev.y.toInt())) {
                // Returning false for touches outside the header leaves them to the views under
                // the touch.
                super.onInterceptTouchEvent(parent, child, ev)
            } else false
        } else super.onInterceptTouchEvent(parent, child, ev)
    }
}
