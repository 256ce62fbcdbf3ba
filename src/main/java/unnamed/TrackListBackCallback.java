package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.taldario.arabicbanglaquran.audio.AudioActivity;

/** Back on the player screen first goes to the open track lists (ByteSwitchFunction kind 3). */
public final class TrackListBackCallback extends OnBackPressedCallback {
    public final AudioActivity activity;

    public TrackListBackCallback(AudioActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        new ByteSwitchFunction(activity, (byte) 3).invoke(this);
    }
}
