package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taldario.arabicbanglaquran.audio.AudioActivity;

/** A repeat dropdown: position 0 is "∞" (0), n is n. kind 1 sets the surah count, 0 the verse count. */
public final class RepeatCountListener implements AdapterView.OnItemClickListener {
    public final AudioActivity activity;
    public final byte kind;

    public RepeatCountListener(AudioActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RepeatSettings repeat = activity.repeat;
        if (kind == 1) repeat.surahCount.set(position);
        else repeat.verseCount.set(position);
        repeat.notifyChanged();
        activity.updateRepeatViews();
    }
}
