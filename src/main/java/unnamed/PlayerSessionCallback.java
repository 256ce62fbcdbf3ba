/*
 * Turns media-session commands into calls on QuranPlayer. Play, pause, skip next and skip previous
 * each clear resumeAfterFocusLoss before acting, so a queued resume flag does not outlive an
 * explicit command. Stop only calls stopPlayback.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

/** Media buttons, headsets and the lock screen control the player through its media session. */
public final class PlayerSessionCallback extends MediaSessionCompat.Callback {
    public final QuranPlayer player;

    public PlayerSessionCallback(QuranPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlay() {
        player.resumeAfterFocusLoss.set(false);
        // A play command while already PLAYING does nothing more than clear the flag.
        if (player.playbackState != PlayerState.PLAYING) player.resumePlayback();
    }

    @Override
    public final void onPause() {
        player.resumeAfterFocusLoss.set(false);
        player.pausePlayback(false);
    }

    @Override
    public final void onSkipToNext() {
        player.resumeAfterFocusLoss.set(false);
        player.playNext();
    }

    @Override
    public final void onSkipToPrevious() {
        player.resumeAfterFocusLoss.set(false);
        player.playPrevious();
    }

    @Override
    public final void onStop() {
        // Stop leaves resumeAfterFocusLoss untouched, unlike the other commands.
        player.stopPlayback();
    }
}
