package unnamed;

import android.view.View;

/** Compile-only stand-in for androidx.fragment's end-of-animation runnable; only library cases use it. */
public class PostedAction implements Runnable {
    public PostedAction(AnimationHost host, View view, AnimationInfo info, byte kind) {
    }

    @Override
    public void run() {
    }
}
