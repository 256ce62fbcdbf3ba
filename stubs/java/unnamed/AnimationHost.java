package unnamed;

import android.view.ViewGroup;

/** Compile-only stand-in for androidx.fragment's special-effects controller; only library cases use it. */
public class AnimationHost {
    public ViewGroup container;
}
