/*
 * Forwards media broadcasts to a QuranPlayer. Kind 0 dispatches on the intent action for play,
 * pause, next, previous and close, and each of the first four clears resumeAfterFocusLoss before
 * acting. Any other kind only pauses, and only while the player is playing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

/** Broadcast receiver for handling media playback actions. */
public final class PlayerBroadcastReceiver extends BroadcastReceiver {
  public final QuranPlayer player;
  public final byte kind;

  public PlayerBroadcastReceiver(QuranPlayer player, byte kind) {
    this.kind = kind;
    this.player = player;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final byte kind = this.kind;
    QuranPlayer player = this.player;
    switch (kind) {
      case 0:
        // A null intent is ignored.
        if (intent == null) return;
        String action = intent.getAction();
        if (Preconditions2.equal(action, PlayerActions.PLAY)) {
          player.resumeAfterFocusLoss.set(false);
          player.resumePlayback();
        } else if (Preconditions2.equal(action, PlayerActions.PAUSE)) {
          player.resumeAfterFocusLoss.set(false);
          player.pausePlayback(false);
        } else if (Preconditions2.equal(action, PlayerActions.NEXT)) {
          player.resumeAfterFocusLoss.set(false);
          player.playNext();
        } else if (Preconditions2.equal(action, PlayerActions.PREVIOUS)) {
          player.resumeAfterFocusLoss.set(false);
          player.playPrevious();
        } else if (Preconditions2.equal(action, PlayerActions.CLOSE)) {
          // Close always marks the notification as hidden. While the player is playing, it only
          // refreshes the notification and leaves the service running.
          player.isNotificationShown.set(false);
          if (player.playbackState == PlayerState.PLAYING) {
            player.updateNotification(true, true);
          } else if (player.playbackState != PlayerState.PLAYING) {
            player.resumeAfterFocusLoss.set(false);
            // When not playing, the service leaves the foreground. It stops itself only if nothing
            // is bound, so bound clients keep the service alive.
            player.stopForegroundCompat(true);
            if (!player.isBound.get()) {
              player.stopSelf();
            }
          }
        }
        break;
      default:
        // A player that is paused or stopped is left untouched.
        if (player.playbackState == PlayerState.PLAYING) {
          player.pausePlayback(false);
        }
    }
  }
}
