/*
 * Robolectric tests of verse audio in the reader, played by the ContentPlayer service through
 * ShadowMediaPlayer. audio() creates an empty file at the path the player looks up. It also
 * registers 1000 ms of media info for that file's data source, so the shadow player can play it.
 * playing() maps the player's current data source back to "reciter/sura/ayah". The tests cover
 * reciter alternation with repeat, pause and resume, next and previous with auto-scroll, the
 * bismillah inside a juz, stopping at the end, and the download offer for missing audio.
 */
package com.taldario.arabicbanglaquran.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.content.service.ContentPlayer;
import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.PlaybackState2;
import unnamed.ServiceActions;

@RunWith(RobolectricTestRunner.class)
public class VerseAudioTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        Reading.installDatabase();
        // The reader starts and binds the verse player; Robolectric creates no service by itself.
        Robolectric.buildService(ContentPlayer.class).create();
    }

    /**
     * This maps each registered data source to its "reciter/sura/ayah" name, so playing() can
     * report which file is playing.
     */
    private final Map<DataSource, String> files = new HashMap<>();

    /** An audio file of the verse for the reciter, with the media info MediaPlayer's shadow needs to play it. */
    private void audio(int reciter, int sura, int ayah) throws Exception {
        String name = reciter + "/" + sura + "/" + ayah;
        // Files live under the app's files directory as
        // ArabicBanglaQuran/audio/reciter/sura/ayah.mp3.
        File file = new File(TestSupport.app().getFilesDir(), "ArabicBanglaQuran/audio/" + name + ".mp3");
        file.getParentFile().mkdirs();
        file.createNewFile();
        DataSource source = DataSource.toDataSource(TestSupport.app(), Uri.fromFile(file));
        // MediaInfo(1000, 0) gives a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        files.put(source, name);
    }

    /** The file the player plays now, as "reciter/sura/ayah". */
    private String playing() {
        // The result is null when the player's source is not one registered by audio().
        return files.get(shadowOf(ContentPlayer.instance.mediaPlayer).getDataSource());
    }

    /** Lets the playing file (1 s) finish. */
    private static void finishFile() throws InterruptedException {
        // Advancing 1000 ms reaches the end of the file. The second idle runs the work that the
        // completion posts, such as starting the next file.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void playButtonPlaysTheVersesForEachReciterWithRepeatAndAutoScroll() throws Exception {
        for (int verse = 1; verse <= 7; verse++) {
            // Both reciters 1 and 2 get a file for every verse of surah 1.
            audio(1, 1, verse);
            audio(2, 1, verse);
        }
        ContentActivity activity = Reading.open(Reading.reader(1, 1)).get();
        // Tapping reciter row 1 adds the second reciter. The repeat choice at list position 2
        // gives two rounds of both reciters per verse. The listener is called with null views.
        Reading.row(activity.reciterRecyclerView, 1).performClick();
        activity.verseRepeatView.getOnItemClickListener().onItemClick(null, null, 2, 2);

        activity.playTrackButton.performClick();
        ShadowLooper.idleMainLooper();
        List<String> played = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            played.add(playing());
            finishFile();
        }
        // The trace is reciter 1 then 2 for verse 1, the same pair again for the repeat, then
        // verse 2 starts with reciter 1.
        assertEquals(Arrays.asList("1/1/1", "2/1/1", "1/1/1", "2/1/1", "1/1/2"), played);
        assertTrue(activity.playTrackButton.isSelected());
        // The current label shows verse 2 in Bangla digits, and auto-scroll has moved row 1 to the
        // top.
        assertEquals("২", activity.currentLabel.getText().toString());
        assertEquals(1, Reading.firstVisible(activity.recyclerView));

        activity.playTrackButton.performClick();
        assertEquals(PlaybackState2.PAUSE, ContentPlayer.instance.playbackState);
        assertFalse(activity.playTrackButton.isSelected());
        activity.playTrackButton.performClick();
        assertEquals(PlaybackState2.PLAYING, ContentPlayer.instance.playbackState);
        assertTrue(activity.playTrackButton.isSelected());

        // Next jumps to verse 3 and starts again at reciter 1, and the list follows to row 2.
        activity.nextVerseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1/1/3", playing());
        assertEquals(2, Reading.firstVisible(activity.recyclerView));
        activity.prevVerseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1/1/2", playing());
        assertEquals(1, Reading.firstVisible(activity.recyclerView));

        // Without auto-scroll the list stays where it is.
        activity.scrollToggleButton.performClick();
        // With auto-scroll off, the player still moves to verse 3, but row 1 stays the first
        // visible row.
        activity.nextVerseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1/1/3", playing());
        assertEquals(1, Reading.firstVisible(activity.recyclerView));
    }

    @Test
    public void juzPlaysTheBismillahBeforeASurahAndStopsAtTheEnd() throws Exception {
        audio(1, 112, 4);
        // Ayah 0 of surah 113 is the file that the juz plays before 113:1.
        audio(1, 113, 0);
        audio(1, 113, 1);
        ContentActivity juz = Reading.open(Reading.reader(2, 30)).get();
        // In juz 30, index 3 is 112:4, because 112:1 to 112:4 take indices 0 to 3.
        juz.slider.setProgress(3);
        juz.playTrackButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1/112/4", playing());
        finishFile();
        // When 112:4 ends, the player plays 113's ayah 0 before moving on to 113:1.
        assertEquals("1/113/0", playing());
        finishFile();
        assertEquals("1/113/1", playing());

        audio(1, 114, 6);
        // Index 14 is 114:6, the juz's last verse. Only the stop-tracking callback moves playback
        // to it.
        juz.slider.setProgress(14);
        shadowOf(juz.slider).getOnSeekBarChangeListener().onStopTrackingTouch(juz.slider);
        ShadowLooper.idleMainLooper();
        assertEquals("1/114/6", playing());
        finishFile();
        // After the last verse, the player stops and the play button is no longer selected.
        assertEquals(PlaybackState2.STOP, ContentPlayer.instance.playbackState);
        assertFalse(juz.playTrackButton.isSelected());
    }

    @Test
    public void missingAudioOffersTheDownload() throws Exception {
        // Type 1 with id 2 opens surah 2, and no audio file exists for it.
        ContentActivity activity = Reading.open(Reading.reader(1, 2)).get();
        activity.playTrackButton.performClick();
        ShadowLooper.idleMainLooper();

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(activity).getNextStartedService();
        // Other services are also started, so the loop skips them until it reaches
        // AudioDownloader's intent.
        while (!AudioDownloader.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(activity).getNextStartedService();
        }
        assertEquals(ServiceActions.START_DOWNLOAD, download.getAction());
        // ruid is 1, the reciter numbered 1 in the file paths, and tuid is 2, the opened surah's
        // id.
        assertEquals(1, download.getIntExtra("ruid", 0));
        assertEquals(2, download.getIntExtra("tuid", 0));
    }
}
