/*
 * Ties the seek bar to the running QuranPlayer. Progress is 0-based, so both the label and the
 * player get progress + 1.
 */
package unnamed;

import android.widget.SeekBar;

import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

/** The ayah slider: dragging shows the ayah, letting go moves the player there. */
public final class PlayerEventListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioActivity activity;
    public final byte kind;

    public PlayerEventListener(AudioActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label; progress set by code leaves it alone. E.g. progress 4
        // shows ayah 5 in Bangla digits.
        if (fromUser) activity.currentLabel.setText(NumberFormatter.format(progress + 1));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        QuranPlayer player = QuranPlayer.instance;
        // Does nothing when there is no player instance or no current track.
        if (player != null && player.currentTrack != null) QuranPlayer.startTrack(player, seekBar.getProgress() + 1, 2);
    }
}
