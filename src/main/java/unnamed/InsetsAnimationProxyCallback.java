/*
 * Forwards the platform's window-insets animation callbacks to an InsetsHelper. The start and end
 * are passed on only for animations that include the soft keyboard, while every progress frame is
 * passed on.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * The platform keyboard animation callback (API 30+), handed on to an InsetsHelper.
 */
public final class InsetsAnimationProxyCallback extends WindowInsetsAnimation.Callback {
    public final InsetsHelper helper;

    public InsetsAnimationProxyCallback(InsetsHelper helper) {
        // Continue-on-subtree dispatch lets the child views of the view this callback is set on
        // receive the animation too.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.helper = helper;
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        // The type mask is a bit set: a nonzero AND with the ime bit means the keyboard is among
        // the animated insets. An animation of the system bars alone therefore does not start the
        // helper.
        if ((animation.getTypeMask() & WindowInsets.Type.ime()) != 0) {
            helper.onStart();
        }
        return bounds;
    }

    @Override
    public final WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        helper.onProgress(insets);
        return insets;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        if ((animation.getTypeMask() & WindowInsets.Type.ime()) != 0) {
            helper.onEnd();
        }
    }
}
