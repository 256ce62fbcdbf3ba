/*
 * Robolectric tests for the main activity's startup and top-level behaviour: the five-tab pager
 * and its bottom bar, the first-run database install, the shortcut buttons, topic subscription,
 * re-checking a stored purchase and notification channel setup. Preferences read through
 * TestSupport steer each start. A stored databaseversion of 81 skips the install, which is what
 * startInstalled relies on; leaving it unset runs the install behind a progress dialog.
 * startedActions empties the started-activity queue, which Robolectric hands back newest first,
 * and rebuilds it in launch order so tests can compare whole sequences. Some tests call
 * resetSingletons between two starts to model a later launch.
 */
package com.taldario.arabicbanglaquran.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.DexterActivity;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.SearchActivity;
import com.taldario.arabicbanglaquran.donation.DonationActivity;
import com.taldario.arabicbanglaquran.setting.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    private static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    /** The database is installed already, so a start does only the screen's own work. */
    private static MainActivity startInstalled() throws Exception {
        // 81 is the version the first-run install writes, so this start finds the database current
        // and runs no copy.
        TestSupport.prefs().edit().putInt("databaseversion", 81).commit();
        return start();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** What the activity started, first to last. */
    private static List<String> startedActions(MainActivity activity) {
        List<String> actions = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // getNextStartedActivity pops the most recent launch first, so each intent is inserted
            // at index 0 to restore launch order. An intent with no action, such as an explicit
            // activity intent, is recorded by its component's class name.
            actions.add(0, intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return actions;
    }

    @Test
    public void tabsFollowTheBottomBarAndSurviveRecreate() throws Exception {
        // The controller is kept so this same activity can be recreated later, which start() does
        // not allow.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        MainActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // Five pages match the five bar labels checked below, in the same order as pager positions
        // 0 to 4.
        assertEquals(5, pager.getAdapter().getItemCount());
        ViewGroup bar = activity.findViewById(R.id.bottombar);
        int[] titles = {R.string.main_bottom_nav_subwise, R.string.main_bottom_nav_bmark, R.string.main_bottom_nav_home,
                R.string.main_bottom_nav_fav, R.string.main_bottom_nav_store};
        assertEquals(titles.length, bar.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(activity.getString(titles[i]), ((TextView) bar.getChildAt(i)).getText().toString());
        }
        // Start selects position 2, the middle tab.
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.fav).performClick();
        TestSupport.settle();
        // The fav item is at index 3 in the bar, and clicking it moves the pager to that same
        // position.
        assertEquals(3, pager.getCurrentItem());

        // Moving the pager directly must update the bar as well: position 1 sets the static
        // currentTabId to bmark and marks that item selected.
        pager.setCurrentItem(1, false);
        TestSupport.settle();
        assertEquals(R.id.bmark, MainActivity.currentTabId);
        assertTrue(activity.findViewById(R.id.bmark).isSelected());

        controller.recreate();
        TestSupport.settle();
        pager = controller.get().findViewById(R.id.viewpager);
        // The recreated instance has to come back on position 1, not on the default position 2.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void firstRunInstallsTheDatabaseBehindAProgressDialog() throws Exception {
        // No databaseversion is stored, so this start copies the database, and the progress dialog
        // is already showing and not cancelable before any queued work runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        // The install needs two rounds of settle before the dialog is dismissed and the version is
        // stored.
        TestSupport.settle();
        TestSupport.settle();
        assertFalse(dialog.isShowing());
        assertEquals(81, TestSupport.prefs().getInt("databaseversion", 0));
        // The copied file is opened read-only and the names in sqlite_master are listed, so the
        // check can see which indexes and tables were created.
        File file = activity.getDatabasePath("quran.db");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            List<String> names = new ArrayList<>();
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master", null)) {
                while (c.moveToNext()) {
                    names.add(c.getString(0));
                }
            }
            // Each of the five text tables must have an index named after it with the suffix
            // _index.
            for (String table : new String[]{"map", "arabic", "transliteration", "bangla", "english"}) {
                assertTrue(table, names.contains(table + "_index"));
            }
            // Only the searchable text gets a full-text table, filled from its base table.
            assertTrue(names.contains("english_fts"));
            assertFalse(names.contains("arabic_fts") || names.contains("map_fts"));
            try (Cursor c = db.rawQuery("SELECT count(*) FROM english_fts", null)) {
                c.moveToFirst();
                assertTrue(c.getInt(0) > 0);
            }
        }
        // No toast means the install reported no error, unlike the failure in
        // aFailedInstallSaysSo.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedInstallSaysSo() throws Exception {
        // A folder in the database's place cannot be replaced by the copy.
        File blocked = TestSupport.app().getDatabasePath("quran.db");
        // Making a child folder turns quran.db into a non-empty directory; the assertTrue makes
        // sure this setup step itself worked.
        assertTrue(new File(blocked, "x").mkdirs());
        start();
        TestSupport.settle();
        // The version stays unset, so getInt falls back to 0.
        assertEquals("Error extracting!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.prefs().getInt("databaseversion", 0));
    }

    @Test
    public void topShortcutsOpenTheirScreens() throws Exception {
        // lastread holds three comma-separated numbers; the click below turns them into type 1, id
        // 2 and a saved position of 5.
        TestSupport.prefs().edit().putString("lastread", "1,2,5").commit();
        MainActivity activity = startInstalled();
        // Empties whatever startup launched, so the shortcut's intent is the next one read.
        startedActions(activity);

        activity.findViewById(R.id.mm_lastread).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(2, intent.getIntExtra("id", 0));
        // The saved position counts verses from 1; the "pos" extra is the reader's list index.
        assertEquals(4, intent.getIntExtra("pos", 0));

        activity.findViewById(R.id.mm_search).performClick();
        activity.findViewById(R.id.mm_audio).performClick();
        activity.findViewById(R.id.mm_settings).performClick();
        activity.findViewById(R.id.mm_donate).performClick();
        List<String> expected = new ArrayList<>();
        expected.add(SearchActivity.class.getName());
        expected.add(AudioActivity.class.getName());
        expected.add(SettingsActivity.class.getName());
        expected.add(DonationActivity.class.getName());
        // The four shortcuts are compared in click order, which startedActions restores from
        // Robolectric's newest-first queue.
        assertEquals(expected, startedActions(activity));
    }

    @Test
    public void lastReadWithNothingSavedOpensTheReaderAtItsStart() throws Exception {
        MainActivity activity = startInstalled();
        startedActions(activity);
        activity.findViewById(R.id.mm_lastread).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        // With no lastread saved, the reader is opened without an id extra, so it opens at its
        // start.
        assertFalse(intent.hasExtra("id"));
    }

    @Test
    public void startSubscribesToTheTopicUntilThatSucceeded() throws Exception {
        startInstalled();
        // The first installed start subscribes to the topic all and records that in
        // isallsubscribed.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));
        assertTrue(TestSupport.prefs().getBoolean("isallsubscribed", false));

        TestSupport.resetSingletons();
        startInstalled();
        // The second start still finds isallsubscribed set from the first and does not subscribe
        // again, so the reset messaging instance keeps an empty topic set.
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
    }

    @Test
    public void aPurchaseRecordOlderThanAWeekIsCheckedWithBillingAgain() throws Exception {
        // Milliseconds in one day: a record 6 days old falls inside the week, one 8 days old falls
        // past it.
        long day = 24 * 60 * 60 * 1000L;
        String fresh = "{\"purchaseState\":0,\"time\":" + (System.currentTimeMillis() - 6 * day) + "}";
        TestSupport.prefs().edit().putBoolean("ispaid", true).putString("purchaseinfo", fresh).commit();
        startInstalled();
        // A 6-day-old record is kept as it stands, so ispaid stays true.
        assertTrue(TestSupport.prefs().getBoolean("ispaid", false));

        // Billing knows no purchase: the stale record goes and the app is unpaid again.
        String stale = "{\"purchaseState\":0,\"time\":" + (System.currentTimeMillis() - 8 * day) + "}";
        TestSupport.prefs().edit().putString("purchaseinfo", stale).commit();
        TestSupport.resetSingletons();
        MainActivity activity = startInstalled();
        TestSupport.settle();
        // The 8-day-old record is checked with billing, which knows no purchase here: ispaid is
        // cleared, the record is removed, and neither a toast nor the donation screen follows.
        assertFalse(TestSupport.prefs().getBoolean("ispaid", true));
        assertFalse(TestSupport.prefs().contains("purchaseinfo"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(startedActions(activity).contains(DonationActivity.class.getName()));
    }

    @Test
    public void firstRunMakesTheChannelAndAsksForThePermission() throws Exception {
        // A channel is first made under the id ending in channelid; startup must delete it and
        // create the channel without that suffix at high importance.
        notifications().createNotificationChannel(new NotificationChannel("arabicbanglaqurannormalnotificationchannelid", "old", 3));
        MainActivity activity = startInstalled();
        NotificationChannel channel = notifications().getNotificationChannel("arabicbanglaqurannormalnotificationchannel");
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertNull(notifications().getNotificationChannel("arabicbanglaqurannormalnotificationchannelid"));
        // is_notif_channel_inited records that this first-run work is done, and on first run
        // Dexter's activity is launched to ask for the permission.
        assertTrue(TestSupport.prefs().getBoolean("is_notif_channel_inited", false));
        assertTrue(startedActions(activity).contains(DexterActivity.class.getName()));
    }

    @Test
    public void laterRunsOpenTheSettingsOfBlockedNotifications() throws Exception {
        // With the flag already set this counts as a later run, so Dexter's permission activity is
        // never started.
        TestSupport.prefs().edit().putBoolean("is_notif_channel_inited", true).commit();
        // Notifications off for the app: its notification settings.
        shadowOf(notifications()).setNotificationsEnabled(false);
        List<String> actions = startedActions(startInstalled());
        // The app's notification settings are the first screen launched in this start.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", actions.get(0));
        assertFalse(actions.contains(DexterActivity.class.getName()));

        // On, with the channel gone: it is made again and nothing opens.
        shadowOf(notifications()).setNotificationsEnabled(true);
        notifications().deleteNotificationChannel("arabicbanglaqurannormalnotificationchannel");
        TestSupport.resetSingletons();
        actions = startedActions(startInstalled());
        // A fresh start after the channel was deleted creates it again, and no channel settings
        // screen is opened.
        assertNotNull(notifications().getNotificationChannel("arabicbanglaqurannormalnotificationchannel"));
        assertFalse(actions.contains("android.settings.CHANNEL_NOTIFICATION_SETTINGS"));

        // The channel turned off: that channel's settings.
        notifications().createNotificationChannel(new NotificationChannel("arabicbanglaqurannormalnotificationchannel", "Quran Notification", NotificationManager.IMPORTANCE_NONE));
        TestSupport.resetSingletons();
        MainActivity activity = startInstalled();
        Intent intent;
        // Earlier launches are skipped until the channel settings intent appears.
        // getNextStartedActivity returns null once the queue is empty, so if that intent never
        // came the loop would throw and the test would fail.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!"android.settings.CHANNEL_NOTIFICATION_SETTINGS".equals(intent.getAction()));
        // The intent names the channel through the platform's CHANNEL_ID extra key.
        assertEquals("arabicbanglaqurannormalnotificationchannel", intent.getStringExtra("android.provider.extra.CHANNEL_ID"));
    }
}
