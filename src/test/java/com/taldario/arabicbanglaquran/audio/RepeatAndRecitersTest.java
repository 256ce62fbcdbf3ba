/*
 * Checks how repeat counts, repeat mode and the ticked reciters decide which ayah file plays next.
 * setUp writes silent MP3 files for reciters 1 to 3: surah 108 with ayahs 0 to 3 and surah 112
 * with ayahs 0 to 4. trail advances the main looper one minute at a time, the length the media
 * info provider gives every file, and records each file that plays. Settings come from the player
 * screen, from stored preferences or from the player's RepeatSettings directly. The expected
 * trails spell out the order that results.
 */
package com.taldario.arabicbanglaquran.audio;

import static com.taldario.arabicbanglaquran.audio.AudioTestSupport.*;
import static org.junit.Assert.*;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PlayerState;
import unnamed.RepeatSettings;
import unnamed.TrackListFragment;

@RunWith(RobolectricTestRunner.class)
public class RepeatAndRecitersTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        decodeMp3Files();
        for (int reciter = 1; reciter <= 3; reciter++) {
            for (int ayah = 0; ayah <= 3; ayah++) write(audioFile(reciter, 108, ayah), mp3Bytes());
            for (int ayah = 0; ayah <= 4; ayah++) write(audioFile(reciter, 112, ayah), mp3Bytes());
        }
    }

    /** What plays now and at the end of each of the next files, as reciter/surah/ayah. */
    private static List<String> trail(QuranPlayer player, int files) {
        List<String> played = new ArrayList<>();
        for (int i = 0; i < files; i++) {
            File file = playing(player);
            // Records "-" when no MediaPlayer is open. Otherwise the reciter and surah come from
            // the two parent folder names and the ayah from the file name, so audio/1/108/2.mp3
            // gives "1/108/2".
            played.add(file == null ? "-" : file.getParentFile().getParentFile().getName() + "/" + file.getParentFile().getName() + "/"
                    + file.getName().replace(".mp3", ""));
            // Every file lasts one minute, so this lets the current file end and the player move
            // on before the next entry is recorded.
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        }
        return played;
    }

    private static void choose(AutoCompleteTextView dropdown, int position) {
        // The dropdown must be shown and its list laid out before a position can be selected;
        // performCompletion then applies it as a user pick would.
        dropdown.showDropDown();
        ShadowLooper.idleMainLooper();
        dropdown.setListSelection(position);
        dropdown.performCompletion();
    }

    private static RecyclerView allSurahs(AudioActivity activity) {
        // Page 2 lists all surahs. Row 107 starts surah 108, as the trails show, so rows are the
        // surah number minus one.
        return ((TrackListFragment) activity.playerPager.fragments.get(2)).getView().findViewById(R.id.playlist);
    }

    @Test
    public void repeatCountsAndModeAreChosenSavedAndObeyed() throws Exception {
        QuranPlayer player = startPlayer();
        AudioActivity activity = openPlayerScreen().get();
        AutoCompleteTextView surahRepeat = activity.findViewById(R.id.surah_repeat);
        AutoCompleteTextView verseRepeat = activity.findViewById(R.id.verse_repeat);
        // By default both counts are 1 and the one-after-another mode is checked.
        assertEquals("1", surahRepeat.getText().toString());
        assertEquals("1", verseRepeat.getText().toString());
        assertTrue(((MaterialButton) activity.findViewById(R.id.playoneafterone)).isChecked());

        choose(surahRepeat, 0);
        // Position 0 of the surah dropdown is ∞, and choosing it disables the repeat-playlist
        // button.
        assertEquals("∞", surahRepeat.getText().toString());
        assertFalse("the list mode needs a finite surah count", activity.findViewById(R.id.repeatplaylist).isEnabled());
        // Position 3 gives surah count 3 and position 2 gives verse count 2, as the stored
        // preferences below confirm.
        choose(surahRepeat, 3);
        choose(verseRepeat, 2);
        assertTrue(activity.findViewById(R.id.repeatplaylist).isEnabled());
        activity.findViewById(R.id.repeatplaylist).performClick();
        // One idle second lets the delayed preference writes run before they are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        assertEquals(1, playerPrefs().getInt("repeat", -1));
        assertEquals(3, playerPrefs().getInt("repeatsurah", -1));
        assertEquals(2, playerPrefs().getInt("repeatverse", -1));

        clickRow(allSurahs(activity), 107);
        // With verse count 2, ayah 0 plays once and every later ayah twice: 0, 1, 1, 2.
        assertEquals(List.of("1/108/0", "1/108/1", "1/108/1", "1/108/2"), trail(player, 4));
    }

    @Test
    public void versesThenSurahRepeatThenTheListModeDecideWhatFollows() throws Exception {
        // Stored settings: repeat mode 1, surah count 1 and verse count 2. The playlist "Short"
        // holds surahs 108 and 112, and the last-played place points at that playlist.
        playerPrefs().edit().putInt("repeat", 1).putInt("repeatsurah", 1).putInt("repeatverse", 2)
                .putString("playlists", "[{\"id\":2,\"name\":\"Favorites\",\"createdAt\":0,\"tracks\":[],\"updatedAt\":0,\"type\":0},{\"id\":3,\"name\":\"Short\",\"createdAt\":1,\"tracks\":[{\"id\":108,\"progress\":0,\"addedAt\":1},"
                        + "{\"id\":112,\"progress\":1,\"addedAt\":2}],\"updatedAt\":1,\"type\":0}]")
                .putString("lastplayed", "{\"playlistId\":3,\"reciterId\":1,\"trackId\":108,\"trackListId\":0,\"timeMillis\":0}").commit();
        QuranPlayer player = startPlayer();
        AudioActivity activity = openPlayerScreen().get();
        TrackListFragment shortList = (TrackListFragment) activity.playerPager.fragments.get(1)
                .getChildFragmentManager().findFragmentByTag("playlist");
        clickRow(shortList.getView().findViewById(R.id.playlist), 0);
        // Surah 108 gives ayah 0, then ayahs 1 to 3 twice each (7 files). Surah 112 gives ayah 0,
        // then ayahs 1 to 4 twice each (9 files). The 17th file is 108/0 again.
        assertEquals(List.of("1/108/0", "1/108/1", "1/108/1", "1/108/2", "1/108/2", "1/108/3", "1/108/3",
                "1/112/0", "1/112/1", "1/112/1", "1/112/2", "1/112/2", "1/112/3", "1/112/3", "1/112/4", "1/112/4",
                "1/108/0"), trail(player, 17));
        assertEquals("repeat mode 1 goes on from the top", PlayerState.PLAYING, player.playbackState);

        // The repeat settings are changed on the player's repository while playback goes on at
        // 108/1.
        RepeatSettings repeat = player.playerRepo.getRepeatState();
        repeat.mode.set(2);
        repeat.surahCount.set(2);
        repeat.verseCount.set(1);
        // With surah count 2 and verse count 1, each surah plays twice. Surah 108 finishes its
        // current pass (ayahs 1 to 3) and plays one more, then 112 runs 0 to 4 twice: 3 + 4 + 10 =
        // 17 files.
        assertEquals(List.of("1/108/1", "1/108/2", "1/108/3", "1/108/0", "1/108/1", "1/108/2", "1/108/3",
                "1/112/0", "1/112/1", "1/112/2", "1/112/3", "1/112/4", "1/112/0", "1/112/1", "1/112/2", "1/112/3", "1/112/4"),
                trail(player, 17));
        assertEquals("mode 2 stops at the top", PlayerState.PAUSE, player.playbackState);
        assertEquals(108, player.currentTrack.id);

        // The assertion below names verse count 0 as ∞: ayah 1 keeps repeating while ayah 0 is not
        // repeated.
        repeat.verseCount.set(0);
        // playTrack restarts the player, which is paused at surah 108.
        activity.findViewById(R.id.playTrack).performClick();
        assertEquals("∞ repeats an ayah, never the opening", List.of("1/108/0", "1/108/1", "1/108/1", "1/108/1"), trail(player, 4));
    }

    @Test
    public void aTickedReciterIsSavedAndPlaysAfterTheOthersInListOrder() throws Exception {
        QuranPlayer player = startPlayer();
        AudioActivity activity = openPlayerScreen().get();
        RecyclerView reciters = activity.findViewById(R.id.recitersRecyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < reciters.getChildCount(); i++) names.add(((CheckBox) reciters.getChildAt(i)).getText().toString());
        // Each row is a CheckBox labelled with a reciter name, and only the first is ticked by
        // default.
        assertEquals(List.of("Reciter One", "Reciter Two", "Bangla Translation"), names);
        assertTrue(((CheckBox) reciters.getChildAt(0)).isChecked());

        reciters.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        // The stored JSON lists every reciter with its ticked state, in list order.
        assertEquals("[{\"id\":1,\"selected\":true},{\"id\":2,\"selected\":false},{\"id\":3,\"selected\":true}]",
                playerPrefs().getString("reciters", null));

        clickRow(allSurahs(activity), 107);
        // Each ayah is played by every ticked reciter in list order, reciter 1 then 3, before the
        // next ayah starts.
        assertEquals(List.of("1/108/0", "3/108/0", "1/108/1", "3/108/1"), trail(player, 4));
    }

    @Test
    public void storedRecitersPlayInListOrderAndPlayResumesWithTheSameReciter() throws Exception {
        // The stored order puts reciter 3 before 2, yet reciter 2 plays first, so playback follows
        // the on-screen list order.
        playerPrefs().edit().putString("reciters", "[{\"id\":3,\"selected\":true},{\"id\":2,\"selected\":true}]").commit();
        // With reciter 3's ayah 2 removed, playback reaches a file that does not exist.
        audioFile(3, 108, 2).delete();
        QuranPlayer player = startPlayer();
        AudioActivity activity = openPlayerScreen().get();
        clickRow(allSurahs(activity), 107);
        assertEquals(List.of("2/108/0", "3/108/0", "2/108/1"), trail(player, 3));
        // Two presses pause and then resume. Play resumes with reciter 3 on ayah 1, the file
        // playing when trail returned.
        activity.findViewById(R.id.playTrack).performClick();
        activity.findViewById(R.id.playTrack).performClick();
        assertEquals(List.of("3/108/1", "2/108/2"), trail(player, 2));
        // After 2/108/2 the next file, 3/108/2, does not exist, so the player pauses and a
        // download offer appears.
        assertEquals("reciter 3 has no file for ayah 2", PlayerState.PAUSE, player.playbackState);
        assertEquals(3, lastStartedDownloadReciter(activity));
    }

    /** Accepts the download offer and gives the reciter it asks the downloader for. */
    private static int lastStartedDownloadReciter(AudioActivity activity) {
        // The download offer is the latest dialog. Accepting it starts a service, and that
        // intent's "ruid" extra is returned, or 0 if it is absent.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return lastStartedService().getIntExtra("ruid", 0);
    }
}
