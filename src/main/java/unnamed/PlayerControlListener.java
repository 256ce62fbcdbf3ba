/*
 * Click handler whose action byte picks one playback control. Actions 0 to 4 drive the shared
 * QuranPlayer instance: previous, step back, play/pause toggle, step forward and next. Actions 5
 * and 6 move to the previous or next entry in the shared ContentPlayer's playlist, but only while
 * that player is not stopped. Any other action stops ContentPlayer playback. Every branch does
 * nothing when the matching player instance is null.
 */
package unnamed;

import android.view.View;

import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.service.ContentPlayer;

import java.util.List;

public final class PlayerControlListener implements View.OnClickListener {
    public final byte action;

    public PlayerControlListener(byte b) {
        this.action = b;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = AudioActivity.DEFAULT_TYPE;
                QuranPlayer player = QuranPlayer.instance;
                QuranPlayer player2 = QuranPlayer.instance;
                if (player2 != null) {
                    player2.playPrevious();
                    return;
                }
                return;
            case 1:
                int i2 = AudioActivity.DEFAULT_TYPE;
                QuranPlayer player3 = QuranPlayer.instance;
                QuranPlayer player4 = QuranPlayer.instance;
                if (player4 != null) {
                    // Step back targets one below getRepeatCount. A positive result restarts
                    // through startTrack with mode 4, e.g. count 3 calls startTrack(player, 2, 4);
                    // count 1 or 0 falls back to playPrevious.
                    int previous = player4.getRepeatCount() - 1;
                    if (previous > 0) {
                        QuranPlayer.startTrack(player4, previous, 4);
                        return;
                    } else {
                        player4.playPrevious();
                        return;
                    }
                }
                return;
            case 2:
                int i3 = AudioActivity.DEFAULT_TYPE;
                QuranPlayer player5 = QuranPlayer.instance;
                QuranPlayer player6 = QuranPlayer.instance;
                if (player6 != null) {
                    player6.togglePlayPause();
                    return;
                }
                return;
            case 3:
                int i4 = AudioActivity.DEFAULT_TYPE;
                QuranPlayer player7 = QuranPlayer.instance;
                QuranPlayer player8 = QuranPlayer.instance;
                if (player8 != null) {
                    int next;
                    // Step forward: a count of 0 targets 2, otherwise count plus one, e.g. count 5
                    // targets 6.
                    if (player8.getRepeatCount() == 0) {
                        next = player8.getRepeatCount() + 2;
                    } else {
                        next = 1 + player8.getRepeatCount();
                    }
                    TrackItem track = player8.currentTrack;
                    // currentTrack must be set here; a null track throws at this check.
                    track.getClass();
                    // A target within the current track's ayahCount starts there, otherwise
                    // playback moves to the next track. E.g. with ayahCount 7, count 7 targets 8
                    // and calls playNext.
                    if (next <= track.getInfo().ayahCount) {
                        QuranPlayer.startTrack(player8, next, 4);
                        return;
                    } else {
                        player8.playNext();
                        return;
                    }
                }
                return;
            case 4:
                int i5 = AudioActivity.DEFAULT_TYPE;
                QuranPlayer player9 = QuranPlayer.instance;
                QuranPlayer player10 = QuranPlayer.instance;
                if (player10 != null) {
                    player10.playNext();
                    return;
                }
                return;
            case 5:
                int i6 = ContentActivity.INITIAL_VALUE;
                ContentPlayer contentPlayer = ContentPlayer.instance;
                ContentPlayer contentPlayer2 = ContentPlayer.instance;
                // A stopped player ignores the previous and next buttons.
                if (contentPlayer2 != null && contentPlayer2.playbackState != PlaybackState2.STOP) {
                    List tracks = contentPlayer2.playlist;
                    tracks.getClass();
                    // Previous index in the playlist. At the first entry, or when the current
                    // track is missing from the list (indexOf -1), the result is negative and
                    // entry 0 is selected instead.
                    int indexOf = tracks.indexOf(contentPlayer2.currentTrack) - 1;
                    if (indexOf >= 0) {
                        contentPlayer2.selectTrack(indexOf, true);
                        return;
                    } else {
                        contentPlayer2.selectTrack(0, true);
                        return;
                    }
                }
                return;
            case 6:
                int i7 = ContentActivity.INITIAL_VALUE;
                ContentPlayer contentPlayer3 = ContentPlayer.instance;
                ContentPlayer contentPlayer4 = ContentPlayer.instance;
                if (contentPlayer4 != null && contentPlayer4.playbackState != PlaybackState2.STOP) {
                    List tracks2 = contentPlayer4.playlist;
                    tracks2.getClass();
                    int indexOf2 = tracks2.indexOf(contentPlayer4.currentTrack);
                    int i8 = indexOf2 + 1;
                    List tracks3 = contentPlayer4.playlist;
                    tracks3.getClass();
                    // At the last entry the current index is reselected, e.g. a 5-entry list at
                    // index 4 selects 4 again. A current track missing from the list gives indexOf
                    // -1, so entry 0 is chosen.
                    if (i8 < tracks3.size()) {
                        contentPlayer4.selectTrack(i8, true);
                        return;
                    } else {
                        contentPlayer4.selectTrack(indexOf2, true);
                        return;
                    }
                }
                return;
            default:
                int i9 = ContentActivity.INITIAL_VALUE;
                ContentPlayer contentPlayer5 = ContentPlayer.instance;
                ContentPlayer contentPlayer6 = ContentPlayer.instance;
                if (contentPlayer6 != null) {
                    // Stop runs whatever the playback state is.
                    contentPlayer6.stopPlayback();
                    return;
                }
                return;
        }
    }
}
