/*
 * Cleans up after a view property animation on a recycler item holder by listening to its cancel
 * and end events. A cancel puts any nonzero X or Y translation back to zero. The end event
 * detaches the listener, reports the holder as finished to the owning RecyclerAdapter, drops the
 * holder from the owner's runningAnimations and asks the owner to finish if idle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimationCleanupListener extends AnimatorListenerAdapter {
    public final View view;
    public final ViewHolder holder;
    public final ViewPropertyAnimator animation;
    public final RecyclerAdapter owner;
    public final int translateX, translateY;

    public AnimationCleanupListener(final RecyclerAdapter owner, final ViewHolder holder, final int translateX, final View view, final int translateY, final ViewPropertyAnimator animation) {
        this.owner = owner;
        this.holder = holder;
        this.translateX = translateX;
        this.view = view;
        this.translateY = translateY;
        this.animation = animation;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // Only axes given a nonzero offset at construction are reset, so an axis this animation
        // never moved keeps its translation.
        if (this.translateX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.translateY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // The listener is cleared first so the reused ViewPropertyAnimator does not call back into
        // this holder's cleanup when it runs later.
        this.animation.setListener(null);
        final RecyclerAdapter owner = this.owner;
        owner.dispatchFinished(this.holder);
        // The holder leaves runningAnimations before finishIfIdle runs, so the list that call can
        // read no longer contains this holder.
        owner.runningAnimations.remove(this.holder);
        owner.finishIfIdle();
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        this.owner.getClass();
    }
}
