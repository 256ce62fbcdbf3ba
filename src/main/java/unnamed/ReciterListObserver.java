package unnamed;

import androidx.lifecycle.Observer;

import com.taldario.arabicbanglaquran.content.ContentActivity;

/**
 * Hands the loaded reciter list of the verse player to the reader's reciter chooser.
 */
public final class ReciterListObserver implements Observer<Object> {
    public final ContentActivity activity;
    public final byte kind;

    public ReciterListObserver(ContentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object reciters) {
        activity.reciterAdapter.setReciters((ReciterList) reciters);
    }
}
