package unnamed;

import android.view.View;

import com.taldario.arabicbanglaquran.widget.LoadingView;

/**
 * Start (kind 0) and end (kind 1) of a LoadingView's fade-out: it ends hidden, ready to show again.
 */
public final class FadeOutAction implements Runnable {
    public final LoadingView view;
    public final byte kind;

    public FadeOutAction(LoadingView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            view.setAlpha(1.0f);
        }
    }
}
