/*
 * Hosts up to three children, a top QuickPanel, a ContentView and a bottom QuickPanel, and
 * coordinates them. addView accepts only those types and records the first view in each role.
 * onFinishInflate puts the top panel in front and links it to the content view, so the panel's
 * animations also move the content. onMeasure shrinks the content view by the panels' peek
 * heights, and dispatchTouchEvent collapses an expanded bottom panel when a new touch starts
 * outside it.
 */
package com.taldario.module.quickpanel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.PanelPosition;

public final class ContentLayout extends FrameLayout {
    public ContentView contentView;
    public QuickPanel topPanel;
    public QuickPanel bottomPanel;

    @Override
    public final void addView(View view, ViewGroup.LayoutParams params) {
        // Other view types, and any view added once three children exist, are silently dropped; a
        // second panel at an already recorded position is added but not recorded.
        if (this.getChildCount() <= 2 && (view instanceof QuickPanel || view instanceof ContentView)) {
            super.addView(view, params);

            if (this.topPanel == null && view instanceof QuickPanel
                    && ((QuickPanel)view).getPanelPosition$quickpanel() == PanelPosition.TOP) {
                this.topPanel = (QuickPanel)view;
            }

            if (this.contentView == null && view instanceof ContentView) {
                this.contentView = (ContentView)view;
            }

            if (this.bottomPanel == null && view instanceof QuickPanel
                    && ((QuickPanel)view).getPanelPosition$quickpanel() == PanelPosition.BOTTOM) {
                this.bottomPanel = (QuickPanel)view;
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        QuickPanel topPanel = this.topPanel;
        // bringChildToFront moves the panel to the end of the child list, so it is drawn over a
        // content view declared after it.
        if (topPanel != null && this.indexOfChild((View)topPanel) == 0) {
            this.bringChildToFront((View)this.topPanel);
        }

        topPanel = this.topPanel;
        if (topPanel != null && this.contentView != null) {
            // The link makes QuickPanel.animateTranslation move the content view along with this
            // panel; only the top panel gets one.
            topPanel.linkedContentView = this.contentView;
        }

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepts, so touches reach the panels and the content through normal dispatch.
        return false;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        QuickPanel bottomPanel = this.bottomPanel;
        // Only a down or pointer-down outside the expanded bottom panel, while it is not tracking
        // a drag, collapses it; the event is still dispatched afterwards.
        if (bottomPanel != null && !bottomPanel.touchTracking && bottomPanel.isExpanded) {
            Rect localRect = new Rect();
            bottomPanel.getHitRect(localRect);
            if (!localRect.contains((int)event.getX(), (int)event.getY()) && (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN || event.getActionMasked() == MotionEvent.ACTION_DOWN)) {
                bottomPanel.collapse();
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Panels are measured first because their measurement sets peekHeight, which the content
        // height below depends on.
        View view = (View)this.topPanel;
        if (view != null) {
            this.measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }

        view = (View)this.bottomPanel;
        if (view != null) {
            this.measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }

        view = (View)this.contentView;
        if (view != null) {
            int topPeekHeaderHeight = 0;
            if (this.topPanel != null && this.topPanel.getPeekViewHeight() > 0) {
                topPeekHeaderHeight = this.topPanel.getPeekViewHeight();
            }

            int bottomPeekHeaderHeight = 0;
            if (this.bottomPanel != null && this.bottomPanel.getPeekViewHeight() > 0) {
                bottomPeekHeaderHeight = this.bottomPanel.getPeekViewHeight();
            }

            // Example: height 1000 with peek heights 80 and 60 gives the content view 860, keeping
            // the parent's measure mode.
            int adjustedHeight = MeasureSpec.getSize(heightMeasureSpec) - topPeekHeaderHeight - bottomPeekHeaderHeight;
            this.measureChild( view
                    , widthMeasureSpec
                    , MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.getMode(heightMeasureSpec)));
        }

        // The layout always takes the full spec sizes, whatever its children measured.
        this.setMeasuredDimension(width, height);
    }

    public ContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentLayout(Context context) {
        this(context, (AttributeSet)null);
    }

}
