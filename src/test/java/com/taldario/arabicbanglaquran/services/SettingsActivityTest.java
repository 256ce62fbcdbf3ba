/*
 * Drives SettingsActivity through its views and checks the saved preferences and the effects on
 * other open screens. Theme rows are found by their label text inside the theme RecyclerView, and
 * a row's checkbox shows whether it is marked. The fullscreen check reads the window's
 * FLAG_FULLSCREEN bit. The token test first runs the messaging service with a NEW_TOKEN intent so
 * the settings screen has a token to copy.
 */
package com.taldario.arabicbanglaquran.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.donation.DonationActivity;
import com.taldario.arabicbanglaquran.main.MainActivity;
import com.taldario.arabicbanglaquran.notification.ArabicBanglaQuranFirebaseMessagingService;
import com.taldario.arabicbanglaquran.setting.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Only rows the RecyclerView has already laid out as children are searched. A title that is
     * not among them ends the test with an AssertionError rather than returning null.
     */
    private static View themeRow(Activity settings, String title) {
        RecyclerView list = settings.findViewById(R.id.themerecyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.label)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no theme row " + title);
    }

    private static boolean marked(Activity settings, String title) {
        return ((CompoundButton) themeRow(settings, title).findViewById(R.id.checkbox)).isChecked();
    }

    private static boolean fullscreen(Activity activity) {
        // A nonzero masked result means the window has FLAG_FULLSCREEN set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void themeChosenFromTheSettingsShortcutIsSavedMarkedAndApplied() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        main.get().findViewById(R.id.mm_settings).performClick();
        // Opens settings with the intent the main screen's shortcut actually started, not a fresh
        // one.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        assertTrue(marked(settings.get(), "White milk"));

        themeRow(settings.get(), "Dark").performClick();
        TestSupport.settle();

        // The Dark row must be saved as 4 under "activetheme2", and both settings and the
        // already-open main screen must switch to AppTheme_Dark.
        assertEquals(4, TestSupport.prefs().getInt("activetheme2", -1));
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(settings.get()).callGetThemeResId());
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(main.get()).callGetThemeResId());
        assertTrue(marked(settings.get(), "Dark"));
        assertFalse(marked(settings.get(), "White milk"));
    }

    @Test
    public void fullscreenSwitchIsSavedAndAppliedByTheScreens() throws Exception {
        // The donation screen is opened before the switch is touched, to show that a screen
        // already open also picks up the change.
        DonationActivity other = Robolectric.buildActivity(DonationActivity.class).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CompoundButton fullscreenSwitch = settings.findViewById(R.id.fullscreen);
        assertFalse(fullscreenSwitch.isChecked());

        fullscreenSwitch.performClick();
        TestSupport.settle();
        // The default of false makes this assertion fail if the key was never written. The default
        // of true at the later check requires a stored false.
        assertTrue(TestSupport.prefs().getBoolean("fullscreen", false));
        assertTrue(fullscreen(settings));
        assertTrue(fullscreen(other));
        // A newly opened settings screen must both apply fullscreen and show the switch as on, so
        // the saved value is read at startup.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(fullscreen(reopened));
        assertTrue(((CompoundButton) reopened.findViewById(R.id.fullscreen)).isChecked());

        fullscreenSwitch.performClick();
        TestSupport.settle();
        assertFalse(TestSupport.prefs().getBoolean("fullscreen", true));
        assertFalse(fullscreen(other));
    }

    @Test
    public void aboutLongPressCopiesTheNotificationToken() throws Exception {
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1");
        // The NEW_TOKEN action makes the service pass its "token" extra to onNewToken before
        // settings opens.
        Robolectric.buildService(ArabicBanglaQuranFirebaseMessagingService.class, token).create().startCommand(0, 1);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // performLongClick returns true only when the long-click listener handled the press.
        assertTrue(settings.findViewById(R.id.about).performLongClick());
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        assertEquals("token-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(settings.getString(R.string.settings_token_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backArrowLeavesTheSettings() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // clickMenuItem returns true when the activity handled the home item, and handling it must
        // finish the activity.
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
    }
}
