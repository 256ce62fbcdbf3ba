/*
 * A one-shot pre-draw hook. On the first frame after layout it unregisters itself through the
 * controller and shifts the container down by its own height. It then animates it back to zero
 * offset and full alpha over 200 ms with deceleration. At the end, a DeferredActionRunnable of
 * kind 1 runs with the controller and endAction.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

/**
 * Once the container is laid out, slides it up into place; the show ends when it arrives.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BottomDialogController controller;
    public final View container;
    public final EndAction endAction;

    public PreDrawListener(BottomDialogController controller, View container, EndAction endAction) {
        this.controller = controller;
        this.container = container;
        this.endAction = endAction;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistered first so the entrance animation starts only once.
        controller.removePreDrawListener();
        // With zero height there is no offset to start from, so only the fade is visible.
        if (container.getHeight() > 0) {
            container.setTranslationY(container.getHeight());
        }
        container.animate().translationY(0.0f).alpha(1.0f).setDuration(200L)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new DeferredActionRunnable(controller, endAction, (byte) 1)).start();
        // Returning true lets this frame draw.
        return true;
    }
}
