/*
 * Relays a view animation's end to its host by posting a PostedAction, built from the host, view
 * and presenter, to the host's container. The action is queued for later instead of running inside
 * the animation callback. Start and repeat events post nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import java.util.Objects;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final AnimatedItem tag;
    public final AnimationHost host;
    public final View view;
    public final AnimationInfo presenter;

    public AnimationEndListener(AnimationInfo presenter, AnimationHost host, AnimatedItem tag, View view) {
        this.tag = tag;
        this.host = host;
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The getClass call is a null check: a null animation throws NullPointerException before
        // anything is posted.
        animation.getClass();
        final AnimationHost host = this.host;

        host.container.post(new PostedAction(host, view, presenter, (byte) 2));

        if (Logging.isLoggable(2)) {
            Objects.toString(tag);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animation.getClass();

        if (Logging.isLoggable(2)) {
            Objects.toString(tag);
        }
    }
}
