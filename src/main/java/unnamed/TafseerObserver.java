package unnamed;

import androidx.lifecycle.Observer;

import com.taldario.arabicbanglaquran.content.TafseerActivity;

import java.util.List;

/**
 * TafseerActivity's callbacks by kind: 0 receives the sura's verses and shows the chosen one,
 * 1 receives the text settings (the verses were loaded with every text, so it redraws only),
 * 10 opens or closes the quick settings panel.
 */
public final class TafseerObserver implements Observer<Object>, Runnable {
    public final TafseerActivity activity;
    public final byte kind;

    public TafseerObserver(TafseerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            activity.verses = (List<Track>) value;
            activity.displayVerse();
        } else if (activity.verses != null) {
            activity.displayVerse();
        }
    }

    @Override
    public void run() {
        if (activity.quickPanel.isExpanded) {
            activity.quickPanel.collapse();
        } else {
            activity.quickPanel.expand();
        }
    }
}
