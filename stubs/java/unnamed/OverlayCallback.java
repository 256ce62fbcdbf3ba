package unnamed;

import android.content.Context;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public interface OverlayCallback {
    void showOverlay(boolean enabled, Context context, OverlayListener listener);
}
