package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taldario.arabicbanglaquran.content.service.ContentPlayer;

/**
 * Pauses the verse player when the audio output becomes noisy (headphones unplugged).
 */
public final class NoisyReceiver extends BroadcastReceiver {
    public final ContentPlayer player;
    public final byte kind;

    public NoisyReceiver(ContentPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        player.pausePlayback();
    }
}
