/*
 * Wraps one animation in an AnimationSet and defers container.endViewTransition(animatedView)
 * until the view stops being drawn. The constructor posts run() on the container. Each run
 * re-posts itself if getTransformation was called since the previous run, and ends the transition
 * once a pass sees no drawing. When the wrapped animation reports completion, this is handed to
 * OneShotPreDraw.add with the container, and run ends the transition at once whenever it sees the
 * animation finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DeferredEndAnimationSet extends AnimationSet implements Runnable {
    public final ViewGroup container;
    public final View animatedView;

    public boolean animationFinished;
    public boolean transitionEnded;
    public boolean redrawNeeded;

    public DeferredEndAnimationSet(
            Animation animation,
            ViewGroup container,
            View animatedView) {
        // false: added animations keep their own interpolators.
        super(false);
        this.redrawNeeded = true;
        this.container = container;
        this.animatedView = animatedView;
        this.addAnimation(animation);
        container.post(this);
    }

    @Override
    public boolean getTransformation(long timeMillis, Transformation transformation) {
        this.redrawNeeded = true;
        // After completion, it keeps returning true until the transition has ended.
        if (this.animationFinished) {
            return !this.transitionEnded;
        }
        if (!super.getTransformation(timeMillis, transformation)) {
            this.animationFinished = true;
            OneShotPreDraw.add(this.container, this);
        }
        return true;
    }

    @Override
    public boolean getTransformation(long timeMillis, Transformation transformation, float scale) {
        this.redrawNeeded = true;
        if (this.animationFinished) {
            return !this.transitionEnded;
        }
        if (!super.getTransformation(timeMillis, transformation, scale)) {
            this.animationFinished = true;
            OneShotPreDraw.add(this.container, this);
        }
        return true;
    }

    // Ends the view transition once the animation has stopped being drawn
    @Override
    public void run() {
        if (this.animationFinished) {
            this.container.endViewTransition(this.animatedView);
            this.transitionEnded = true;
        } else {
            boolean needed = this.redrawNeeded;
            this.redrawNeeded = false;
            if (needed) {
                this.container.post(this);
            } else {
                this.container.endViewTransition(this.animatedView);
                this.transitionEnded = true;
            }
        }
    }
}
