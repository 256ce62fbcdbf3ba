/*
 * Drives the audio player screen and its playback service under Robolectric. Each test stores
 * player preferences or writes audio files for a reciter, surah and ayah, starts the service and
 * the screen, then acts through the views, the seek bar listener and a pending intent. Advancing
 * the main looper's clock lets a file's playback end and the next one begin, while settle lets
 * background work post its results. The assertions read the player's state, the file it plays, the
 * labels, the notification and the saved last-played entry.
 */
package com.taldario.arabicbanglaquran.audio;

import static com.taldario.arabicbanglaquran.audio.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.app.Notification;
import android.content.DialogInterface;
import android.app.PendingIntent;
import android.os.Binder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;
import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;
import com.taldario.arabicbanglaquran.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.NotificationChannelUtils;
import unnamed.PlayerState;
import unnamed.ServiceActions;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    /**
     * Singletons are cleared first, because they would otherwise still hold an earlier test's
     * Application.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        decodeMp3Files();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void audioShortcutOpensTheFourTabsOnTheLastPlayedListAndStartsThePlayer() throws Exception {
        // With this stored entry, naming playlist 2, the screen is expected to open its pager on
        // item 0.
        playerPrefs().edit().putString("lastplayed",
                "{\"playlistId\":2,\"reciterId\":1,\"trackId\":1,\"trackListId\":3,\"timeMillis\":0}").commit();
        // Robolectric connects bindService only to a registered service, so this hands back a
        // plain Binder for QuranPlayer and lets the screen's connection complete.
        shadowOf(TestSupport.app()).setComponentNameAndServiceForBindService(
                new ComponentName(TestSupport.app(), QuranPlayer.class), new Binder());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.mm_audio).performClick();
        // The intent that the audio shortcut started is reused, so the screen is built from
        // exactly what the shortcut sent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), opened.getComponent().getClassName());

        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class, opened).setup().get();
        settle();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(activity.getString(R.string.audio_nav_favorites), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.audio_nav_playlists), tabs.getTabAt(1).getText().toString());
        assertEquals(activity.getString(R.string.audio_nav_all), tabs.getTabAt(2).getText().toString());
        assertEquals(activity.getString(R.string.audio_nav_downloader), tabs.getTabAt(3).getText().toString());
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // On a phone the player's controls sit at the bottom of the screen, not over the toolbar and the tabs.
        int[] play = new int[2];
        // The qualifiers give a phone-sized 360 by 640 dp screen; the play button's top edge must
        // lie in the lowest quarter of the decor view.
        activity.findViewById(R.id.playTrack).getLocationInWindow(play);
        assertTrue(play[1] > activity.getWindow().getDecorView().getHeight() * 3 / 4);

        // Opening the screen both starts QuranPlayer and binds the screen's connection to it.
        Intent service = shadowOf(TestSupport.app()).getNextStartedService();
        assertEquals(QuranPlayer.class.getName(), service.getComponent().getClassName());
        assertTrue(shadowOf(TestSupport.app()).getBoundServiceConnections().contains(activity.serviceConnection));
        assertTrue(activity.isServiceBound);
    }

    @Test
    public void aSurahTappedInAListPlaysEachAyahOncePerSelectedReciterWithItsControls() throws Exception {
        // With two reciters selected, each ayah plays first with reciter 1 and then with reciter 2
        // before moving to the next ayah.
        playerPrefs().edit().putString("reciters", "[{\"id\":1,\"selected\":true},{\"id\":2,\"selected\":true}]").commit();
        // Al-Fatihah's files are ayahs 1 to 7 with no ayah 0, matching TrackInfo.fileCount =
        // ayahCount for surah 1.
        for (int ayah = 1; ayah <= 7; ayah++) {
            write(audioFile(1, 1, ayah), mp3Bytes());
            write(audioFile(2, 1, ayah), mp3Bytes());
        }
        QuranPlayer player = startPlayer();
        AudioActivity activity = openPlayerScreen().get();
        assertTrue(player.activities.contains(activity));

        // Pager fragment 2 is the all-surahs tab, and its row 0 is surah 1.
        RecyclerView all = activity.playerPager.fragments.get(2).getView().findViewById(R.id.playlist);
        clickRow(all, 0);
        assertEquals(audioFile(1, 1, 1), playing(player));
        // A minute of looper time lets the current file finish, so the player moves on: reciter
        // 2's ayah 1, then reciter 1's ayah 2.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(audioFile(2, 1, 1), playing(player));
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(audioFile(1, 1, 2), playing(player));
        assertTrue(activity.findViewById(R.id.playTrack).isSelected());
        // The current-ayah label shows ayah 2 in Bengali digits.
        assertEquals("২", ((TextView) activity.findViewById(R.id.currentlabel)).getText().toString());

        Notification notification = shadowOf(player).getLastForegroundNotification();
        // Inflating the notification's remote views shows what it displays; ২:৭ is ayah 2 of the
        // surah's 7.
        View shown = notification.contentView.apply(activity, null);
        assertEquals("Al-Fatihah", ((TextView) shown.findViewById(R.id.name)).getText().toString());
        assertEquals("২:৭", ((TextView) shown.findViewById(R.id.current)).getText().toString());
        assertEquals(AudioActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Boolean.FALSE, NotificationChannelUtils.isChannelBlocked(player, notification.getChannelId()));

        // nextVerse goes to ayah 3 with reciter 1 rather than to reciter 2's ayah 2.
        activity.findViewById(R.id.nextVerse).performClick();
        assertEquals(audioFile(1, 1, 3), playing(player));
        activity.findViewById(R.id.prevVerse).performClick();
        assertEquals(audioFile(1, 1, 2), playing(player));
        SeekBar slider = activity.findViewById(R.id.slider);
        slider.setProgress(5);
        // setProgress does not call the listener's touch callbacks, so the release is sent by
        // hand. Since surah 1 has no ayah 0, slider index 5 is the sixth file, ayah 6.
        activity.seekBarListener.onStopTrackingTouch(slider);
        assertEquals(audioFile(1, 1, 6), playing(player));

        ((PendingIntent) player.pausePendingIntent.getValue()).send();
        // Sending the pause pending intent, as a tap on it would, pauses playback and releases the
        // wake lock once its work has settled.
        settle();
        assertEquals(PlayerState.PAUSE, player.playbackState);
        assertFalse(player.wakeLock.isHeld());
        assertFalse(activity.findViewById(R.id.playTrack).isSelected());
        // Play resumes the same ayah 6 file rather than restarting the surah.
        activity.findViewById(R.id.playTrack).performClick();
        assertEquals(PlayerState.PLAYING, player.playbackState);
        assertTrue(player.wakeLock.isHeld());
        assertEquals(audioFile(1, 1, 6), playing(player));

        // prevTrack from surah 1 wraps around to surah 114, and nextTrack wraps back to surah 1.
        activity.findViewById(R.id.prevTrack).performClick();
        assertEquals(114, player.currentTrack.id);
        activity.findViewById(R.id.nextTrack).performClick();
        assertEquals(1, player.currentTrack.id);
        // settle lets the save run before it is read; the entry now names surah 1, reciter 1 and
        // playlist and list 1.
        settle();
        assertEquals("{\"playlistId\":1,\"reciterId\":1,\"trackId\":1,\"trackListId\":1,\"timeMillis\":0}",
                playerPrefs().getString("lastplayed", null));
    }

    @Test
    public void theLastPlayedSurahAndAyahComeBackOnTheNextStart() throws Exception {
        // The stored entry names surah 112, and only its ayah 3 file exists for reciter 1.
        playerPrefs().edit().putString("lastplayed",
                "{\"playlistId\":1,\"reciterId\":1,\"trackId\":112,\"trackListId\":3,\"timeMillis\":0}").commit();
        write(audioFile(1, 112, 3), mp3Bytes());
        QuranPlayer player = startPlayer();
        AudioActivity activity = openPlayerScreen().get();
        // For this entry the pager opens on item 2, the all-surahs tab.
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("৩", ((TextView) activity.findViewById(R.id.currentlabel)).getText().toString());
        // The labels read ayah 3 of 4: the total is the ayah count, not the five files that
        // include ayah 0.
        assertEquals("৪", ((TextView) activity.findViewById(R.id.totallabel)).getText().toString());

        // Play starts from ayah 3 rather than from the surah's ayah 0.
        activity.findViewById(R.id.playTrack).performClick();
        assertEquals(audioFile(1, 112, 3), playing(player));
    }

    @Test
    public void aMissingOrBrokenFilePausesAndOffersItsDownload() throws Exception {
        // Surah 112 begins with a valid ayah 0 file; ayah 1 holds an HTML snippet instead of
        // audio.
        write(audioFile(1, 112, 0), mp3Bytes());
        write(audioFile(1, 112, 1), new byte[]{'<', 'h', 't', 'm', 'l', '>'});
        QuranPlayer player = startPlayer();
        AudioActivity activity = openPlayerScreen().get();
        // Row 111 is surah 112, since each row sits at its surah number minus one.
        clickRow(activity.playerPager.fragments.get(2).getView().findViewById(R.id.playlist), 111);
        assertEquals(audioFile(1, 112, 0), playing(player));

        // When ayah 0 ends, the player reaches the broken ayah 1. It pauses, deletes that file and
        // shows a dialog naming the surah and the reciter.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(PlayerState.PAUSE, player.playbackState);
        assertFalse("the broken file is removed", audioFile(1, 112, 1).exists());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Al-Ikhlas (Reciter One) অডিও সম্পূর্ন ডাউনলোড করা নেই!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts AudioDownloader with a start-download action, carrying
        // reciter id 1 as ruid and surah id 112 as tuid.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = lastStartedService();
        assertEquals(AudioDownloader.class.getName(), download.getComponent().getClassName());
        assertEquals(ServiceActions.START_DOWNLOAD, download.getAction());
        assertEquals(1, download.getIntExtra("ruid", 0));
        assertEquals(112, download.getIntExtra("tuid", 0));

        // Moving on to ayah 2, which has no file, keeps the player paused and brings up a new
        // dialog rather than the first one.
        activity.findViewById(R.id.nextVerse).performClick();
        assertEquals(PlayerState.PAUSE, player.playbackState);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }
}
