/*
 * Runs the reciter audio downloader end to end against a LocalAudioServer that serves files from a
 * temporary folder, with the adl_link remote setting pointed at it. setUp lays out which surahs
 * the host has and which files already sit on the device, and every status text asserted later
 * follows from those counts. A test opens reciter 2's download list and taps rows. It feeds the
 * startService intents that Robolectric records into one AudioDownloader instance by hand, then
 * polls with waitUntil until the background work ends. The three tests cover a queued download and
 * delete, a missing host file stopping the queue, and waiting offline before cancel and stop
 * broadcasts.
 */
package com.taldario.arabicbanglaquran.download;

import static com.taldario.arabicbanglaquran.audio.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;
import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;
import com.taldario.arabicbanglaquran.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import audioserver.LocalAudioServer;
import unnamed.AudioDataProvider;
import unnamed.DownloadActions;
import unnamed.DownloadItem;
import unnamed.DownloadKey;
import unnamed.DownloadStatus;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AudioDownloaderTest {
    /**
     * Host files live under reciter/surah/ayah.mp3 in this folder, which JUnit deletes after each
     * test.
     */
    @Rule
    public final TemporaryFolder served = new TemporaryFolder();
    private LocalAudioServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // The host serves reciter 2's surahs 112 (ayahs 0-4) and 113 (0-5), and 114 without ayah 3.
        for (int ayah = 0; ayah <= 4; ayah++) write(new File(served.getRoot(), "2/112/" + ayah + ".mp3"), mp3Bytes());
        for (int ayah = 0; ayah <= 5; ayah++) write(new File(served.getRoot(), "2/113/" + ayah + ".mp3"), mp3Bytes());
        // Leaving out ayah 3 of surah 114 makes its download fail with a 404 once ayahs 0 to 2
        // have arrived.
        for (int ayah = 0; ayah <= 6; ayah++) if (ayah != 3) write(new File(served.getRoot(), "2/114/" + ayah + ".mp3"), mp3Bytes());
        server = new LocalAudioServer(served.getRoot());
        server.start();
        // The downloader takes its host from this setting, so it fetches from the local server;
        // tearDown sets it back to empty after the server stops.
        RemoteConfig.setValue("adl_link", server.getBaseUrl());
        // Already on the device: all of 108, and two of the five files of 112.
        for (int ayah = 0; ayah <= 3; ayah++) write(audioFile(2, 108, ayah), mp3Bytes());
        write(audioFile(2, 112, 0), mp3Bytes());
        // Two of the five files of surah 112 give its row "40% downloaded".
        write(audioFile(2, 112, 1), mp3Bytes());
    }

    @After
    public void tearDown() {
        server.stop();
        RemoteConfig.setValue("adl_link", "");
    }

    /**
     * Polls for up to 2000 rounds of 10 ms, about 20 seconds, idling the main looper each round so
     * callbacks posted by the download thread run. It fails with "timed out" if the condition
     * never holds.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
        settle();
    }

    /** Opens reciter 2's downloads from the player's downloader tab. */
    private static AudioDownloaderActivity openReciterTwo() throws InterruptedException {
        startPlayer();
        AudioActivity player = openPlayerScreen().get();
        ((ViewPager2) player.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        settle();
        RecyclerView reciters = player.playerPager.fragments.get(3).getView().findViewById(R.id.audiorecyclerview);
        // Child 1 is the reciter with uid 2, as the next assertion checks. Robolectric only
        // records the started activity, so the activity is built by hand from that intent.
        reciters.getChildAt(1).performClick();
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals(2, opened.getIntExtra("uid", 0));
        AudioDownloaderActivity activity = Robolectric.buildActivity(AudioDownloaderActivity.class, opened).setup().get();
        settle();
        return activity;
    }

    /** Opens reciter 2's downloads from the main screen's Store tab. */
    private static AudioDownloaderActivity openReciterTwoFromTheStore() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.store).performClick();
        settle();
        RecyclerView reciters = main.findViewById(R.id.audiorecyclerview);
        reciters.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(2, opened.getIntExtra("uid", 0));
        AudioDownloaderActivity activity = Robolectric.buildActivity(AudioDownloaderActivity.class, opened).setup().get();
        settle();
        return activity;
    }

    private static View row(AudioDownloaderActivity activity, int surah) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Adapter positions start at 0, so surah n sits at position n - 1. Scrolling and settling
        // make sure its view holder is bound.
        list.scrollToPosition(surah - 1);
        settle();
        return list.findViewHolderForAdapterPosition(surah - 1).itemView;
    }

    private static String status(AudioDownloaderActivity activity, int surah) throws InterruptedException {
        return ((TextView) row(activity, surah).findViewById(R.id.status)).getText().toString();
    }

    /** Taps a row's download button; the system then starts the downloader with that intent. */
    private static AudioDownloader tapDownload(AudioDownloaderActivity activity, int surah, AudioDownloader running) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(surah - 1);
        (shown == null ? row(activity, surah) : shown.itemView).findViewById(R.id.download).performClick();
        Intent intent = lastStartedService();
        assertEquals(AudioDownloader.class.getName(), intent.getComponent().getClassName());
        // The first tap creates and starts the service with start id 1. Later taps hand their
        // intent to the running instance, which adds that surah to its queue.
        if (running == null) return Robolectric.buildService(AudioDownloader.class, intent).create().startCommand(0, 1).get();
        running.onStartCommand(intent, 0, 2);
        return running;
    }

    @Test
    public void aReciterSurahDownloadsFromTheHostIntoThePlayersFolderAndIsDeleted() throws Exception {
        AudioDownloaderActivity activity = openReciterTwo();
        assertEquals("Reciter Two", ((TextView) activity.findViewById(R.id.reciter)).getText().toString());
        assertEquals("downloaded", status(activity, 108));
        // These follow from setUp: all four files of 108, two of five for 112 and none for 113.
        assertEquals("40% downloaded", status(activity, 112));
        assertEquals("not downloaded", status(activity, 113));

        AudioDownloader downloader = tapDownload(activity, 112, null);
        tapDownload(activity, 113, downloader);
        Notification shown = shadowOf(downloader).getLastForegroundNotification();
        assertEquals("QuranAudioDownloaderChannel", shown.getChannelId());
        assertEquals("Reciter Two", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification stays on the surah being downloaded, not the one just queued.
        String text = shadowOf(TestSupport.app().getSystemService(NotificationManager.class)).getNotification(AudioDownloader.NOTI_ID)
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Al-Ikhlas is surah 112, the first one tapped, so the text still names it after 113 has
        // been queued.
        assertTrue(text, text.startsWith("Al-Ikhlas"));
        waitUntil(() -> !AudioDownloader.running.get());
        assertEquals("downloaded", status(activity, 112));
        assertEquals("downloaded", status(activity, 113));
        for (int ayah = 0; ayah <= 5; ayah++) assertTrue(audioFile(2, 113, ayah).isFile());

        row(activity, 113).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting runs in the background, so the test waits for the first file to go. It then
        // checks that surah 112's files are left alone.
        waitUntil(() -> !audioFile(2, 113, 0).exists());
        settle();
        assertEquals("not downloaded", status(activity, 113));
        assertTrue(audioFile(2, 112, 0).exists());

        // Files already on the device count as downloaded.
        for (int ayah = 0; ayah <= 5; ayah++) write(audioFile(2, 113, ayah), mp3Bytes());
        tapDownload(activity, 113, null);
        waitUntil(() -> !AudioDownloader.running.get());
        assertEquals("downloaded", status(activity, 113));
    }

    @Test
    public void aMissingFileOnTheHostStopsTheQueueAndAWaitingOneCanBeCancelled() throws Exception {
        AudioDownloaderActivity activity = openReciterTwoFromTheStore();
        // Scrolls first so the row of 114 is bound and tapDownload uses it directly.
        row(activity, 114);
        AudioDownloader downloader = tapDownload(activity, 114, null);
        tapDownload(activity, 113, downloader);
        tapDownload(activity, 112, downloader);
        List<?> surahs = AudioDataProvider.Companion.getInstance(TestSupport.app()).getAudioCategory(2).items;
        // Index 111 of the reciter's items is surah 112, which waits behind 114 and 113.
        assertEquals(DownloadStatus.DOWNLOAD_QUEUED, ((DownloadItem) surahs.get(111)).status);
        // A second tap on a waiting surah takes it off the queue instead of queuing it twice.
        tapDownload(activity, 112, downloader);
        assertEquals("a waiting surah leaves the queue", DownloadStatus.NOT_DOWNLOADED, ((DownloadItem) surahs.get(111)).status);

        waitUntil(() -> !AudioDownloader.running.get());
        assertEquals("Download failed: 404 Not Found", ShadowToast.getTextOfLatestToast());
        // Surah 114 stops at its missing ayah 3 with three of seven files, shown as 42%. Surah 113
        // never starts, and 112 keeps the two files it had.
        assertEquals("42% downloaded", status(activity, 114));
        assertEquals("the queue stops", "not downloaded", status(activity, 113));
        assertEquals("40% downloaded", status(activity, 112));
        assertFalse(audioFile(2, 113, 0).exists());

        activity.findViewById(R.id.downloadall).performClick();
        // Download all sends one intent per surah, and each recorded intent is passed to the
        // running service until none is left.
        for (Intent next; (next = shadowOf(TestSupport.app()).getNextStartedService()) != null; ) downloader.onStartCommand(next, 0, 9);
        assertEquals("every surah not on the device is queued", DownloadStatus.DOWNLOAD_QUEUED, ((DownloadItem) surahs.get(112)).status);
        // Index 107 is surah 108, whose files are all on the device, so it stays downloaded
        // instead of being queued.
        assertEquals(DownloadStatus.DOWNLOADED, ((DownloadItem) surahs.get(107)).status);
        waitUntil(() -> !AudioDownloader.running.get());
        assertEquals("surah 1 is not on the host", "not downloaded", status(activity, 113));
    }

    /**
     * Matches any posted notification whose text is exactly the given one. String.valueOf turns
     * the CharSequence into a String, so styled text still compares by its characters.
     */
    private static boolean notified(String text) {
        return shadowOf(TestSupport.app().getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))));
    }

    @Test
    public void offlineTheDownloadWaitsForTheNetworkAndTheNotificationCancelsOrStops() throws Exception {
        ConnectivityManager network = (ConnectivityManager) TestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back once the waiting state has been seen; a
        // null active network puts the device offline.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        AudioDownloaderActivity activity = openReciterTwo();
        AudioDownloader downloader = tapDownload(activity, 113, null);
        // Al-Falaq is surah 113; while offline the service posts this waiting text instead of
        // downloading.
        waitUntil(() -> notified("Al-Falaq: waiting"));
        shadowOf(network).setActiveNetworkInfo(connected);
        waitUntil(() -> !AudioDownloader.running.get());
        assertEquals("downloaded", status(activity, 113));

        shadowOf(network).setActiveNetworkInfo(null);
        downloader = tapDownload(activity, 114, null);
        waitUntil(() -> notified("An-Nas: waiting"));
        tapDownload(activity, 112, downloader);
        // Cancel drops the current surah, 114, and the service moves on to 112, which then waits
        // for the network.
        TestSupport.app().sendBroadcast(new Intent(DownloadActions.ACTION_CANCEL).setPackage(TestSupport.app().getPackageName()));
        // downloader is reassigned above, so the lambda cannot capture it; this copy is
        // effectively final.
        AudioDownloader queue = downloader;
        waitUntil(() -> new DownloadKey(2, 112).equals(queue.getTaskQueue().current));
        assertEquals("not downloaded", status(activity, 114));
        // Stop ends the whole service, so 112 keeps only the two files it had from setUp.
        TestSupport.app().sendBroadcast(new Intent(DownloadActions.ACTION_STOP).setPackage(TestSupport.app().getPackageName()));
        waitUntil(() -> !AudioDownloader.running.get());
        assertEquals("40% downloaded", status(activity, 112));
    }
}
