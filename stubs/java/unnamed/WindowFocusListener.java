package unnamed;

import android.view.ViewTreeObserver;

/** Compile-only stand-in for an AppCompat resource-helper internal; only QuranDatabase's unreached cases name it. */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
