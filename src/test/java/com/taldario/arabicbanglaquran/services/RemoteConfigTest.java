/*
 * Checks that each screen acts on the remote config values the tests set with
 * RemoteConfig.setValue before opening it: the audio base URL it stores, whether it asks for ad
 * consent and which ad kinds it requests. Each test sets values, builds an activity with
 * Robolectric, calls TestSupport.settle, then reads the results through three helpers. The helpers
 * read shared static state in AdsManager and the "audioplayer" preferences. The two ad helpers
 * also clear what they read, so each assertion sees only what happened since the previous check.
 */
package com.taldario.arabicbanglaquran.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;

import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdsAction;
import unnamed.AdsManager;
import unnamed.PurchaseInfo;
import unnamed.QuranDataProvider;
import unnamed.RemoteConfig;

/** The screens read the fetched remote config: the audio base URL, the ad switches and the consent request. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String AUDIO_URL = "http://127.0.0.1:9/audio/";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, because the helpers read static state (AdsManager's request list
        // and consentInfo) that would otherwise carry over between tests.
        TestSupport.resetSingletons();
    }

    /** The screens (by AdsAction kind) that asked the ads stand-in for an ad so far. */
    private static List<Integer> adsAsked() {
        // AdsAction.kind is cast to int so the list compares equal to List.of(19) and similar
        // Integer lists.
        List<Integer> kinds = new ArrayList<>();
        for (AdsAction action : AdsManager.factory.create(TestSupport.app()).requests) {
            kinds.add((int) action.kind);
        }
        // Clearing after copying makes each call return only requests since the last call. For
        // example, after the main screen opens the first call gives [19] and an immediate second
        // call gives [].
        AdsManager.factory.create(TestSupport.app()).requests.clear();
        return kinds;
    }

    private static boolean consentAsked() {
        // A missing consentInfo counts as not asked. The flag is reset below so a later check sees
        // only new requests.
        boolean asked = AdsManager.consentInfo != null && AdsManager.consentInfo.requested;
        if (asked) {
            AdsManager.consentInfo.requested = false;
        }
        return asked;
    }

    private static String baseUrl() {
        // Mode 0 is MODE_PRIVATE. The result is null when no screen has written "baseurl" yet.
        return TestSupport.app().getSharedPreferences("audioplayer", 0).getString("baseurl", null);
    }

    @Test
    public void mainScreenTakesTheAudioLinkAsksForConsentAndItsAd() throws Exception {
        RemoteConfig.setValue("adl_link", AUDIO_URL);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Lets work the activity posted run before the assertions read its results.
        TestSupport.settle();

        assertEquals(AUDIO_URL, baseUrl());
        assertTrue(consentAsked());
        assertEquals(List.of(19), adsAsked());
    }

    @Test
    public void adsAndConsentFollowAdsDisabledAdsHomeAndThePaidState() throws Exception {
        RemoteConfig.setValue("adl_link", AUDIO_URL);
        RemoteConfig.setValue("ads_disabled", "1117, 1118");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        assertFalse(consentAsked());
        // With both numbers in ads_disabled, neither consent nor the main screen's ad is
        // requested.
        assertEquals(List.of(), adsAsked());

        // An empty link stores the app's default base URL (empty in the native stand-in).
        RemoteConfig.setValue("adl_link", "");
        RemoteConfig.setValue("ads_disabled", "1117");
        RemoteConfig.setValue("ads_home", "false");
        // Recreating the activity makes it read the changed config values again.
        main.recreate();
        TestSupport.settle();
        assertEquals("", baseUrl());
        // With only 1117 disabled, consent is asked again, but ads_home false still suppresses the
        // main-screen ad.
        assertTrue(consentAsked());
        assertEquals(List.of(), adsAsked());

        RemoteConfig.setValue("ads_home", "true");
        // Paid, checked today (so the main screen's weekly purchase check leaves it).
        QuranDataProvider.getInstance(TestSupport.app()).savePurchaseInfo(new PurchaseInfo(0, System.currentTimeMillis()));
        main.recreate();
        TestSupport.settle();
        // Once the purchase is saved, neither consent nor an ad is requested, even with ads_home
        // true.
        assertFalse(consentAsked());
        assertEquals(List.of(), adsAsked());
    }

    @Test
    public void audioScreenAsksForItsAdWhenAdsAudioIsOn() throws Exception {
        // Binding QuranPlayer to a plain Binder lets the audio screen's bindService call succeed.
        shadowOf(TestSupport.app()).setComponentNameAndServiceForBindService(
                new ComponentName(TestSupport.app(), QuranPlayer.class), new Binder());
        Robolectric.buildActivity(AudioActivity.class).setup();
        TestSupport.settle();
        assertEquals(List.of(1), adsAsked());

        RemoteConfig.setValue("ads_audio", "false");
        Robolectric.buildActivity(AudioActivity.class).setup();
        TestSupport.settle();
        assertEquals(List.of(), adsAsked());
    }

    @Test
    public void readingScreenTakesTheAudioLinkAndShowsItsAdOnEverySecondOpen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        // Discards the main screen's own ad request so only the reading screen's requests are
        // counted below.
        adsAsked();
        RemoteConfig.setValue("adl_link", AUDIO_URL);
        RemoteConfig.setValue("ads_para", "false");
        Intent sura = new Intent(TestSupport.app(), ContentActivity.class).putExtra("type", 1).putExtra("id", 1);
        Robolectric.buildActivity(ContentActivity.class, sura).setup();
        TestSupport.settle();
        Robolectric.buildActivity(ContentActivity.class, sura).setup();
        TestSupport.settle();
        assertEquals(AUDIO_URL, baseUrl());
        // Opening the sura twice gives one request of kind 6, so the ad comes on the second open.
        assertEquals(List.of(6), adsAsked());

        Intent para = new Intent(TestSupport.app(), ContentActivity.class).putExtra("type", 2).putExtra("id", 1);
        Robolectric.buildActivity(ContentActivity.class, para).setup();
        TestSupport.settle();
        Robolectric.buildActivity(ContentActivity.class, para).setup();
        TestSupport.settle();
        // With ads_para false, two opens of a para (type 2) request no ad.
        assertEquals(List.of(), adsAsked());
    }
}
