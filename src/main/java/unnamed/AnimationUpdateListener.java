package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fades a list row in as it enters the window: the animated value runs from 100 (hidden) to 0
 * (fully shown); the end leaves the row fully shown.
 */
public final class AnimationUpdateListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ViewHolder holder;
    public final byte kind;

    public AnimationUpdateListener(ViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View row = holder.itemView;
        row.setAlpha(1f - ((Integer) animation.getAnimatedValue()) / 100f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.itemView.setAlpha(1f);
    }
}
