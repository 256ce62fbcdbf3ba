/*
 * Runs when the last-played record arrives and first unregisters itself from handle. If the player
 * has no playlist yet, it searches the stored playlists for one whose id and track id match the
 * record. A match is set as the current playlist and track, at seek position 0. The intent passed
 * to the constructor is handled whether or not a match was found.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

/**
 * Puts the saved playlist, surah, ayah and reciter back into the player (paused), then hands it the
 * intent that started it. With nothing saved the player stays stopped.
 */
public final class PlayerStateObserver implements Observer {
    public final CompletionHandle handle;
    public final QuranPlayer player;
    public final Intent intent;

    public PlayerStateObserver(CompletionHandle handle, QuranPlayer player, Intent intent) {
        this.handle = handle;
        this.player = player;
        this.intent = intent;
    }

    @Override
    public final void onChanged(Object value) {
        // Removed before anything else, so a later value posted to handle does not trigger a
        // second restore.
        handle.removeObserver(this);
        LastPlayed lastPlayed = (LastPlayed) value;
        PlayerStateManager manager = player.playerRepo;
        // A player that already has a playlist keeps it; the saved state is applied only to an
        // empty player.
        if (player.currentPlaylist == null) {
            for (Object item : manager.getPlaylistsWithTracks()) {
                PlaylistEntry playlist = (PlaylistEntry) item;
                if (playlist.id != lastPlayed.playlistId) continue;
                for (Object entry : playlist.items) {
                    TrackItem track = (TrackItem) entry;
                    if (track.id != lastPlayed.trackId) continue;
                    player.currentPlaylist = playlist;
                    // addObserver uses addIfAbsent, so playlistListener is registered at most once
                    // on this playlist.
                    playlist.addObserver(player.playlistListener);
                    player.currentTrack = track;
                    player.repeatCount = lastPlayed.trackListId;
                    player.seekPosition = 0;
                    player.playbackState = PlayerState.PAUSE;
                    player.ensureMediaSession();
                    player.setPlaybackState(2);
                }
            }
        }
        player.handleIntent(intent);
    }
}
