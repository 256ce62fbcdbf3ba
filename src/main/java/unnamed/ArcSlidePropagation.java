/*
 * Eases a drawable's left and right edges between two views' bounds with sine and cosine curves,
 * keeping its top and bottom unchanged.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class ArcSlidePropagation extends SharedBase {
    // Moves the drawable's left and right edges along quarter-circle curves between the two views.
    @Override
    public final void applyPropagation(TransitionState state, View view, View view1, float fraction, Drawable drawable) {
        RectF startBounds = SharedBase.boundsOf(state, view);
        RectF endBounds = SharedBase.boundsOf(state, view1);
        float leftFraction;
        float rightFraction;
        // Moving right, the left edge follows 1 − cos and the right edge sin; otherwise they swap,
        // so the edge on the side of travel starts fast. At fraction 0.5 the curves give about
        // 0.293 and 0.707.
        if (startBounds.left < endBounds.left) {
            double angle = fraction * 3.141592653589793 / 2.0;
            leftFraction = (float) (1.0 - Math.cos(angle));
            rightFraction = (float) Math.sin(angle);
        } else {
            double angle = fraction * 3.141592653589793 / 2.0;
            leftFraction = (float) Math.sin(angle);
            rightFraction = (float) (1.0 - Math.cos(angle));
        }
        int startLeft = (int) startBounds.left;
        int endLeft = (int) endBounds.left;
        LinearInterpolator interpolator = AnimUtils.LINEAR_INTERPOLATOR;
        // Example: startLeft 0, endLeft 100, fraction 0.5 moving right gives left 29; fractions 0
        // and 1 land on the start and end bounds.
        int left = Math.round(leftFraction * (endLeft - startLeft)) + startLeft;
        int top = drawable.getBounds().top;
        int startRight = (int) startBounds.right;
        drawable.setBounds(left, top, Math.round(rightFraction * ((int) endBounds.right - startRight)) + startRight, drawable.getBounds().bottom);
    }

    public ArcSlidePropagation(byte kind) {
        super(kind);
    }
}
