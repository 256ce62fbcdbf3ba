/*
 * A frame that inflates the loading-progress layout into itself, starts GONE, and can fade itself
 * out over animationDuration (400 ms unless changed). fadeOut acts only while the view is visible:
 * it animates alpha to 0 and attaches FadeOutAction instances to run at the start and end of the
 * animation. Showing the view again is left to callers.
 */
package com.taldario.arabicbanglaquran.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldario.arabicbanglaquran.R;

import unnamed.FadeOutAction;

public final class LoadingView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public long animationDuration;

    public LoadingView(@NonNull Context context) {
        this(context, null, 6);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of the third argument discards attrs, as with the 6 passed by the one-argument
        // constructor; the style passed to super is always 0.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.content_loading_progress_view, this, true);
        this.setVisibility(View.GONE);
        this.animationDuration = 400L;
    }

    public final void fadeOut() {
        // 0 is View.VISIBLE, so a GONE or INVISIBLE view is left untouched.
        if (this.getVisibility() == 0) {
            ViewPropertyAnimator animator = this.animate();
            if (animator != null) {
                animator = animator.alpha(0.0F);
                if (animator != null) {
                    animator = animator.setDuration(this.animationDuration);
                    if (animator != null) {
                        animator = animator.withStartAction(new FadeOutAction(this, (byte) (0)));
                        if (animator != null) {
                            animator = animator.withEndAction(new FadeOutAction(this, (byte) (1)));
                            if (animator != null) {
                                animator.start();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only later fadeOut calls use the new value; an animation already running keeps its duration.
     */
    public final void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }
}
