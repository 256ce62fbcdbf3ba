/*
 * Completes a fade between two text views of a FadeController. At start the incoming view is made
 * visible. At end the controller records the target state and drops its animator reference, the
 * outgoing view is hidden, and the incoming view's offset and opacity are reset. hideMode 1 also
 * clears the controller's label.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final TextView hiddenView;
    public final byte hideMode;
    public final FadeController owner;
    public final TextView shownView;
    public final byte targetState;

    public FadeAnimatorListener(FadeController owner, int targetState, TextView hiddenView, int hideMode, TextView shownView) {
        this.owner = owner;
        this.targetState = (byte) targetState;
        this.hiddenView = hiddenView;
        this.hideMode = (byte) hideMode;
        this.shownView = shownView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FadeController fadeController = this.owner;
        // State and animator are updated before any view changes, so the controller already
        // reflects the finished transition.
        fadeController.state = this.targetState;
        fadeController.animator = null;
        TextView hidden = this.hiddenView;
        if (hidden != null) {
            // 4 is View.INVISIBLE, so the hidden view keeps its layout space.
            hidden.setVisibility(4);
            TextView label = fadeController.label;
            if (this.hideMode == 1 && label != null) {
                label.setText(null);
            }
        }
        TextView shown = this.shownView;
        if (shown != null) {
            shown.setTranslationY(0.0f);
            shown.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View shown = this.shownView;
        if (shown != null) {
            // 0 is View.VISIBLE, set before the fade runs so the view can be seen.
            shown.setVisibility(0);
        }
    }
}
