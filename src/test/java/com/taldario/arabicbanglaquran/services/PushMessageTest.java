/*
 * Robolectric tests for the messaging service that turns data messages into notifications. deliver
 * builds the MESSAGING_EVENT intent the messaging library would send, with one extra per message
 * field, and starts the service with it. The shadow notification manager then shows what was
 * posted under each nid. The varargs message overload adds or overrides fields, given as key and
 * value pairs, on the base message. OPEN_APP and LATER are action JSON objects: the first is used
 * as the content intent and opens the main activity on tab 3; the second is a broadcast to the
 * dismiss receiver.
 */
package com.taldario.arabicbanglaquran.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.main.MainActivity;
import com.taldario.arabicbanglaquran.notification.ArabicBanglaQuranFirebaseMessagingService;
import com.taldario.arabicbanglaquran.notification.NotificationDismiss;
import com.taldario.arabicbanglaquran.setting.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private static final String OPEN_APP = "{\"name\":\"Open\",\"type\":1,\"contentintent\":true,"
            + "\"loc\":{\"pkg\":\"com.taldario.arabicbanglaquran\",\"acnm\":\"com.taldario.arabicbanglaquran.main.MainActivity\"},"
            + "\"extras\":[{\"dt\":\"int\",\"put\":{\"key\":\"tab\",\"value\":3}}]}";
    private static final String LATER = "{\"name\":\"Later\",\"type\":1,\"broadcast\":true,"
            + "\"loc\":{\"pkg\":\"com.taldario.arabicbanglaquran\",\"acnm\":\"com.taldario.arabicbanglaquran.notification.NotificationDismiss\"}}";

    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        manager = (NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    /** A data message as the server sends it: passes every filter with no optional field set. */
    private static Map<String, String> message() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("apiversion", "8");
        data.put("nid", "41");
        data.put("title", "Title 41");
        data.put("msg", "Text 41");
        return data;
    }

    private static Map<String, String> message(String... keyValues) {
        Map<String, String> data = message();
        // Pairs are read two at a time; an odd number of arguments makes keyValues[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        return data;
    }

    /** Delivers the message to the service the way the messaging library does. */
    private static void deliver(Map<String, String> data) {
        // from is set to /topics/all, the topic the main activity subscribes to.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/all");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // startCommand runs the service on this one intent, and the tests read the posted
        // notification as soon as deliver returns.
        Robolectric.buildService(ArabicBanglaQuranFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void deliveredDataMessageIsPostedAsANotification() throws Exception {
        // The optional fields set a colour, the ongoing and autocancel flags, and two actions.
        deliver(message("color", "#2E7D32", "ongoing", "true", "autocancel", "true", "actions", "[" + OPEN_APP + "," + LATER + "]"));

        Notification notification = notifications.getNotification(41);
        assertNotNull(notification);
        assertEquals("QuranCloudServiceChannel", notification.getChannelId());
        assertEquals("Title 41", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Text 41", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Icon smallIcon = notification.getSmallIcon();
        Bitmap local = BitmapFactory.decodeResource(TestSupport.app().getResources(), R.drawable.ic_notification);
        Bitmap shown = ((BitmapDrawable) smallIcon.loadDrawable(TestSupport.app())).getBitmap();
        // The small icon is compared with the app's ic_notification as decoded bitmaps, pixel by
        // pixel, with sameAs.
        assertTrue(local.sameAs(shown));
        // #2E7D32 parsed with full alpha gives 0xFF2E7D32.
        assertEquals(0xFF2E7D32, notification.color);
        // Only the two flag bits are masked out, since posting may set other flags as well.
        assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL,
                notification.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL));

        assertEquals(2, notification.actions.length);
        assertEquals("Open", notification.actions[0].title.toString());
        assertEquals("Later", notification.actions[1].title.toString());
        // Because contentintent is true on OPEN_APP, its intent becomes the notification's content
        // intent and carries the int extra tab 3.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("tab", 0));
        assertTrue(shadowOf(notification.actions[1].actionIntent).isBroadcastIntent());
        // The delete intent is aimed at NotificationDismiss and carries the notification's nid.
        Intent dismiss = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(NotificationDismiss.class.getName(), dismiss.getComponent().getClassName());
        assertEquals(41, dismiss.getIntExtra("nid", 0));
    }

    @Test
    public void dismissedNotificationIsRecordedAndNotShownAgain() throws Exception {
        deliver(message());
        deliver(message("nid", "42"));
        // Firing the delete intent for 41 runs the dismiss receiver, and the log then reads 0,41.
        notifications.getNotification(41).deleteIntent.send();
        TestSupport.settle();
        assertEquals("0,41", TestSupport.prefs().getString("notification_id_log", null));

        // After cancelAll, repeating nid 41 posts nothing because its id is in the log, while nid
        // 42 still posts.
        manager.cancelAll();
        deliver(message());
        assertEquals(0, notifications.size());
        deliver(message("nid", "42"));
        assertNotNull(notifications.getNotification(42));
    }

    @Test
    public void newTokenIsStored() throws Exception {
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-7");
        Robolectric.buildService(ArabicBanglaQuranFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        assertEquals("token-7", TestSupport.prefs().getString("notificationtoken", null));
    }

    @Test
    public void aMessageFailingAFilterPostsNothing() throws Exception {
        // A SIM country of bd, a paid app and 7 in the dismissed log set the device facts the
        // filters compare against.
        shadowOf((TelephonyManager) TestSupport.app().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("bd");
        TestSupport.prefs().edit().putBoolean("ispaid", true).putString("notification_id_log", "0,7").commit();
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        Map<String, String> noTitle = message();
        noTitle.remove("title");
        Map<String, String> noVersion = message();
        noVersion.remove("apiversion");
        // Each map breaks one rule. The rules cover: a missing title or apiversion; version 7
        // instead of 8; country lists that leave out bd or exclude it; ignorepaid on a paid app;
        // nid 7, which is already in the log; vcs and sdks lists that exclude the running value or
        // name only other values; and gcm.n.e set to 1. The igfg and channel fields fail here but
        // pass in the next test, where the app is in the background.
        Map<?, ?>[] failing = {
                noTitle, noVersion, message("apiversion", "7"),
                message("countries", "[\"in\"]"), message("countries", "[\"!bd\"]"),
                message("ignorepaid", "true"),
                message("igfg", "true"),
                message("nid", "7"),
                message("vcs", "[\"!1118\"]"), message("vcs", "[\"1117\"]"),
                message("sdks", "[\"!" + sdk + "\"]"), message("sdks", "[\"21\"]"),
                message("channel", "{\"id\":\"news\",\"name\":\"News\"}"),
                message("gcm.n.e", "1"),
        };
        for (Map<?, ?> data : failing) {
            deliver((Map<String, String>) data);
            // The map's text serves as the assertion message, so a failing case names itself.
            assertEquals(data.toString(), 0, notifications.size());
        }
        deliver(message());
        // The unchanged base message still posts, which shows the device setup alone blocks
        // nothing.
        assertEquals(1, notifications.size());
    }

    @Test
    public void aMessageMatchingEveryFilterIsPostedInItsChannel() throws Exception {
        shadowOf((TelephonyManager) TestSupport.app().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("bd");
        // The app goes to the background: its one screen is closed. Android installs the manifest's
        // lifecycle provider at process start; Robolectric does not, so the test does.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Creating and then destroying the only activity takes the process to the background. The
        // one-second idle lets the lifecycle's delayed stop event run and set isappbackground.
        Robolectric.buildActivity(SettingsActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(TestSupport.prefs().getBoolean("isappbackground", false));
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        // Each list filter includes the running value next to an excluded or unrelated one, and
        // dlintent is set to false.
        deliver(message("countries", "[\"in\",\"bd\"]", "ignorepaid", "true", "igfg", "true",
                "vcs", "[\"1117\",\"1118\"]", "sdks", "[\"!21\",\"" + sdk + "\"]", "dlintent", "false",
                "channel", "{\"id\":\"news\",\"name\":\"News\",\"desc\":\"News from the app\"}"));

        Notification notification = notifications.getNotification(41);
        assertNotNull(notification);
        // The channel object makes the service create channel news with the given description and
        // post there instead of QuranCloudServiceChannel.
        assertEquals("news", notification.getChannelId());
        assertEquals("News from the app", manager.getNotificationChannel("news").getDescription());
        // With dlintent false no delete intent is attached, so dismissing this notification is not
        // logged.
        assertNull(notification.deleteIntent);
    }
}
