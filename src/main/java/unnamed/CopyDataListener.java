package unnamed;

import androidx.lifecycle.Observer;

import com.taldario.arabicbanglaquran.content.ContentActivity;

/**
 * Copies the loaded verse of the reader's copy action to the clipboard.
 */
public final class CopyDataListener implements Observer<Object> {
    public final ContentActivity activity;
    public final byte kind;

    public CopyDataListener(ContentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object track) {
        TrackActions.open(activity.getApplication(), (Track) track);
    }
}
