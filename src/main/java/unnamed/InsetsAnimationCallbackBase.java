package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The loading overlay a reader lays over its window while its verses load: the inflated layout and
 * the full-screen layout params to add it with. notifyLoaded takes it away again.
 */
public final class InsetsAnimationCallbackBase {
    public final Window window;
    public final View root;
    public final ViewGroup.LayoutParams layoutParams;

    public InsetsAnimationCallbackBase(Window window, int layoutRes) {
        this.window = window;
        this.root = LayoutInflater.from(window.getContext()).inflate(layoutRes, null, false);
        this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void notifyLoaded(InsetsAnimationCallbackBase overlay) {
        View root = overlay.root;
        root.setVisibility(View.GONE);
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
