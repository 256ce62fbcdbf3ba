/*
 * A sliding panel made of a peek view and a content view that moves between expanded and collapsed
 * by animating translationY. Expanded is translation 0; collapsed is hiddenOffset (minus the
 * content height) for a TOP panel, and its positive value otherwise. A drag starts with a down on
 * the peek view in onInterceptTouchEvent, counts as a drag once it passes the touch slop, follows
 * the finger through trackTouch and snaps to expand or collapse on release. animateTranslation
 * moves the panel together with the content view that ContentLayout links, and cancels any
 * animation still running.
 */
package com.taldario.module.quickpanel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.BundleUtils;
import unnamed.DialogCallbacks;
import unnamed.PanelPosition;
import unnamed.QuickPanelAttrs;

public final class QuickPanel extends LinearLayout {
    public QuickPanelPeekView peekView;
    public QuickPanelContentView contentPanelView;
    public int peekHeight;
    public int contentHeight;
    /**
     * Set during measurement to minus contentHeight.
     */
    public float hiddenOffset;
    public boolean isExpanded;
    public final int touchSlop;
    public PanelPosition panelPosition;
    public DialogCallbacks stateChangeListener;
    /**
     * Animation length in milliseconds.
     */
    public final short animDuration;
    public ContentView linkedContentView;
    public boolean isDragging;
    /**
     * Set by a down on the peek view and cleared on up or cancel; handleTouch acts only while it
     * is set.
     */
    public boolean touchTracking;
    public float downX;
    public float downY;
    public int activePointerId;
    public float lastX;
    public float lastY;
    private AnimatorSet runningAnimator;

    /**
     * Returns 100 minus the translation as a percentage of contentHeight. Example: contentHeight
     * 400 and translationY -100 give 100 - 25 = 75.
     */
    private final float getExpenedPercentage() {
        float currentTranslationY = this.getTranslationY();
        float maxDistance = this.contentHeight / 100.0F;
        float percentage = Math.abs(currentTranslationY) / maxDistance;
        return 100.0F - percentage;
    }

    public final void animateTranslation(float targetTranslationY, boolean animated) {
        short duration = this.animDuration;
        ArrayList<Animator> animatorArray = new ArrayList<>();
        ObjectAnimator quickPanelAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{this.getTranslationY(), targetTranslationY});
        quickPanelAnimator.setDuration(animated ? (long)duration : 0L);
        quickPanelAnimator.setInterpolator(new DecelerateInterpolator());
        animatorArray.add(quickPanelAnimator);
        ContentView contentViewLocal = this.linkedContentView;
        if (contentViewLocal != null) {
            // The content view goes to the target plus contentHeight plus peekHeight. Example:
            // contentHeight 400, peekHeight 80: collapsed at -400 puts the content at 80, and
            // expanded at 0 puts it at 480.
            ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(contentViewLocal, "translationY", new float[]{contentViewLocal.getTranslationY(), targetTranslationY - this.hiddenOffset + this.peekHeight});
            contentAnimator.setDuration(animated ? (long)duration : 0L);
            contentAnimator.setInterpolator(new DecelerateInterpolator());
            animatorArray.add(contentAnimator);
        }

        // Cancelling the previous set keeps an older animation from competing with the new target.
        if (this.runningAnimator != null) {
            this.runningAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorArray);
        animatorSet.start();
        this.runningAnimator = animatorSet;
        // After an unanimated move such as a drag step, the expanded flag flips only past 5% or
        // 95%, so small drags near either end do not toggle it.
        if (!animated) {
            float expandPercentage = this.getExpenedPercentage();
            if (this.isExpanded) {
                if (expandPercentage < (float)5.0D) {
                    this.isExpanded = false;
                }
            } else if (expandPercentage > (float)95.0D) {
                this.isExpanded = true;
            }

        }
    }

    private void trackTouch(MotionEvent motionEvent) {
        int pointer;
        // For move events the action index is 0, so the pointer checked below is the first one in
        // the event.
        pointer = motionEvent.getPointerId(motionEvent.getActionIndex());
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = motionEvent.getRawX();
                this.downY = motionEvent.getRawY();
                this.lastX = motionEvent.getRawX();
                this.lastY = motionEvent.getRawY();
                this.activePointerId = pointer;
                return;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                if (this.activePointerId == pointer) {
                    // NaN marks that the tracked pointer lifted; the next move re-anchors on the
                    // event's first pointer instead of jumping.
                    this.lastX = Float.NaN;
                    this.lastY = Float.NaN;
                }
                return;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float expandPrecent = this.getExpenedPercentage();
                // An expanded panel needs more than 85% to stay expanded, while a collapsed one
                // needs only more than 15% to expand. Example: dragging a collapsed panel to 20%
                // expands it, but dragging an expanded one to 80% collapses it.
                if (this.isExpanded) {
                    if (expandPrecent > (float)85.0D) {
                        this.expand();
                    } else {
                        this.collapse();
                    }
                } else if (expandPrecent > (float)15.0D) {
                    this.expand();
                } else {
                    this.collapse();
                }

                this.touchTracking = false;
                this.isDragging = false;
                return;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            default: {
                return;
            }
        }

        // Restart tracking after the tracked pointer went up
        if (Float.isNaN(this.lastX) && Float.isNaN(this.lastY)) {
            this.lastX = motionEvent.getRawX();
            this.lastY = motionEvent.getRawY();
            this.activePointerId = pointer;
        }

        if (this.activePointerId == pointer) {
            float currentX = motionEvent.getRawX();
            float currentY = motionEvent.getRawY();
            float deltaY = this.lastY - currentY;
            // The translation follows the finger's vertical movement since the last event and is
            // then clamped to -contentHeight..0 for TOP or 0..contentHeight for BOTTOM.
            float newTranslationY = this.getTranslationY() - deltaY;
            if (panelPosition == PanelPosition.TOP) {
                if (newTranslationY > (float)0.0F) {
                    newTranslationY = (float)0.0F;
                }

                if (newTranslationY < (float)(-this.contentHeight)) {
                    newTranslationY = (float)(-this.contentHeight);
                }
            } else if (this.panelPosition == PanelPosition.BOTTOM) {
                if (newTranslationY < (float)0.0F) {
                    newTranslationY = (float)0.0F;
                }

                if (newTranslationY > (float)this.contentHeight) {
                    newTranslationY = (float)this.contentHeight;
                }
            }

            this.animateTranslation(newTranslationY, false);
            this.lastX = motionEvent.getRawX();
            this.lastY = motionEvent.getRawY();
            float downMoveX = this.downX - motionEvent.getRawX();
            float downMoveY = this.downY - motionEvent.getRawY();
            // The gesture becomes a drag once the finger has moved more than the touch slop from
            // the down point on either axis.
            if (!this.isDragging && (Math.abs(downMoveX) > (float)this.touchSlop || Math.abs(downMoveY) > (float)this.touchSlop)) {
                this.isDragging = true;
            }
        }
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams params) {
        // At most two children are accepted, each a peek or content view, and the first of each
        // type is recorded.
        if (this.getChildCount() <= 1 && (view instanceof QuickPanelPeekView || view instanceof QuickPanelContentView)) {
            super.addView(view, params);

            if (this.peekView == null && view instanceof QuickPanelPeekView) {
                this.peekView = (QuickPanelPeekView)view;
            }

            if (this.contentPanelView == null && view instanceof QuickPanelContentView) {
                this.contentPanelView = (QuickPanelContentView) view;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.peekView == null && this.contentPanelView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            for (int index = 0, childCount = this.getChildCount(); index < childCount; ++index) {
                View child = this.getChildAt(index);
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }

            this.peekHeight = this.peekView != null ? this.peekView.getMeasuredHeight() : 0;

            this.contentHeight = this.contentPanelView != null ? this.contentPanelView.getMeasuredHeight() : 0;

            // The panel is as tall as peek plus content, and collapsing translates it by the
            // content height.
            this.hiddenOffset = (float)(-this.contentHeight);
            this.setMeasuredDimension(widthSize, this.peekHeight + this.contentHeight);
        }

    }

    public final void handleTouch(MotionEvent event) {
        if (this.touchTracking) {
            this.trackTouch(event);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // On a changed layout the panel snaps, without animation, to the position matching
        // isExpanded, which is how a restored state takes effect.
        if (changed) {
            if (!this.isExpanded) {
                float translationY = this.hiddenOffset;
                switch (this.panelPosition) {
                    case TOP:
                        break;
                    default:
                        translationY = -translationY;
                        break;
                }

                this.animateTranslation(translationY, false);
            } else {
                this.animateTranslation((float)0.0F, false);
            }

        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.isDragging) {
            this.handleTouch(event);
        }

        return this.isDragging || super.onTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        View peek = this.peekView;

        Rect hitRect = new Rect();
        peek.getHitRect(hitRect);
        // Tracking starts only when a down lands inside the peek view, so touches on the content
        // section do not drag the panel.
        if (hitRect.contains((int)ev.getX(), (int)ev.getY()) && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.touchTracking = true;
        }

        this.handleTouch(ev);
        // Once dragging, a cancelled copy of the event goes to the base class and true is
        // returned, so the panel takes the gesture from its children and later events arrive in
        // onTouchEvent.
        if (this.isDragging) {
            MotionEvent motionEvent = MotionEvent.obtain(ev);
            motionEvent.setAction(MotionEvent.ACTION_CANCEL);
            super.onInterceptTouchEvent(motionEvent);
            motionEvent.recycle();
        }
        return isDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            // cast the received Parcelable instance
            Bundle inBundle = (Bundle)state;

            // restore the expanded flag
            this.isExpanded = inBundle.getBoolean("isExpanded", false);


            // invoke super.onRestoreInstanceState process function
            Parcelable superState = (Parcelable) BundleUtils.getParcelable(inBundle, "superState", Parcelable.class);
            super.onRestoreInstanceState(superState);
        } else {
            // pass to base implementation
            super.onRestoreInstanceState(state);
        }

    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The parent state is stored under superState next to the expanded flag, and
        // onRestoreInstanceState reads both back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", superState);
        bundle.putBoolean("isExpanded", this.isExpanded);

        return bundle;
    }

    public final void setStateChangeListener(DialogCallbacks listener) {
        this.stateChangeListener = listener;
    }

    public final PanelPosition getPanelPosition$quickpanel() {
        return this.panelPosition;
    }

    public final int getPeekViewHeight() {
        return this.peekHeight;
    }

    public final void collapse() {
        // Animates to the collapsed translation, clears the flag and passes false to the listener;
        // expand does the same toward 0 with true.
        this.animateTranslation(this.panelPosition == PanelPosition.TOP ? this.hiddenOffset : -this.hiddenOffset, true);
        this.isExpanded = false;
        DialogCallbacks listener = this.stateChangeListener;
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }

    public final void expand() {
        this.animateTranslation((float)0.0F, true);
        this.isExpanded = true;
        DialogCallbacks listener = this.stateChangeListener;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
    }

    public QuickPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.panelPosition = PanelPosition.TOP;
        if (attrs != null) {
            TypedArray attr = context.getTheme().obtainStyledAttributes(attrs
                    , QuickPanelAttrs.ATTRS
                    , 0
                    , 0);

            try {
                // Attribute index 0, defaulting to 1, is matched against each PanelPosition's
                // value; with no match the panel stays TOP.
                int value = attr.getInt(0, 1);
                PanelPosition item = null;
                for (PanelPosition position : PanelPosition.values()) {
                    if (position.value == value) {
                        item = position;
                        break;
                    }
                }
                this.panelPosition = item != null ? item : PanelPosition.TOP;
            } finally {
                attr.recycle();
            }

        }

        this.animDuration = (short)300;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public QuickPanel(Context context) {
        this(context, (AttributeSet) null);
    }
}
