/*
 * Listens to the repeat toggle group, writes the chosen mode into the activity's repeat settings,
 * then calls their notifyChanged.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.audio.AudioActivity;

/** The repeat mode buttons: repeatplaylist sets mode 1, playoneafterone mode 2. */
public final class PlaybackReceiver implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final AudioActivity activity;

    public PlaybackReceiver(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        RepeatSettings repeat = activity.repeat;
        // Unchecks are skipped, so only the newly checked button sets the mode; with no repeat
        // settings yet, nothing happens.
        if (!isChecked || repeat == null) return;
        // Any checked id other than repeatplaylist gives 2.
        repeat.mode.set(checkedId == R.id.repeatplaylist ? 1 : 2);
        repeat.notifyChanged();
    }
}
