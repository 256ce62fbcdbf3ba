/*
 * Drives the audio player service through headset buttons, audio-focus changes and the
 * becoming-noisy broadcast under Robolectric. Each test sends an ACTION_MEDIA_BUTTON broadcast and
 * starts the player with the service intent that broadcast started. It then hands the same intent
 * to the player's MediaSession by reflection, making the hop the system's session service would
 * make. setUp writes a saved last-played place and silent MP3 files that the shadow MediaPlayer
 * can open. The assertions check which file the MediaPlayer opened and the player's playback
 * state.
 */
package com.taldario.arabicbanglaquran.audio;

import static com.taldario.arabicbanglaquran.audio.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.view.KeyEvent;

import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import unnamed.PlayerState;

@RunWith(RobolectricTestRunner.class)
public class MediaButtonsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // Without this media info provider, the shadow MediaPlayer would fail to open the written
        // files; with it, each file starting with an MPEG frame header "plays" for one minute.
        decodeMp3Files();
        // The saved place names reciter 1 and track 112 at time 0. The first test expects ayah 2
        // of surah 112 to open from it, and the last test removes it to reach the nothing-saved
        // path.
        playerPrefs().edit().putString("lastplayed",
                "{\"playlistId\":1,\"reciterId\":1,\"trackId\":112,\"trackListId\":2,\"timeMillis\":0}").commit();
        // Ayahs 0 to 4 of surah 112 exist, and ayah 0 of surah 113 exists so the NEXT key has a
        // file of the following surah to open.
        for (int ayah = 0; ayah <= 4; ayah++) write(audioFile(1, 112, ayah), mp3Bytes());
        write(audioFile(1, 113, 0), mp3Bytes());
    }

    /** A headset button press as the system broadcasts it; returns the intent it started the player with. */
    private static Intent press(int keyCode) throws InterruptedException {
        // Setting the package keeps the broadcast to this app's own receivers. Only a key-down
        // event is sent, with no matching key-up.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(TestSupport.app().getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        TestSupport.app().sendBroadcast(button);
        settle();
        // lastStartedService drains Robolectric's started-service queue and keeps the last entry,
        // so this is null if the receiver started nothing.
        return lastStartedService();
    }

    /**
     * The player handles the intent: its session's controller hands the key to the system's media
     * session service, which Robolectric lacks. That service's hop back into the session
     * (MediaSession.dispatchMediaButton, which runs the session's callback) is made here.
     */
    private static void sessionGets(QuranPlayer player, Intent intent) throws Exception {
        // getDeclaredMethod also finds non-public methods, and setAccessible lets the reflective
        // call through.
        Method dispatch = MediaSession.class.getDeclaredMethod("dispatchMediaButton", MediaSessionManager.RemoteUserInfo.class, Intent.class);
        dispatch.setAccessible(true);
        // RemoteUserInfo takes a package name, a pid and a uid; here the system UI package is the
        // sender of the button.
        dispatch.invoke(player.mediaSession.getMediaSession(), new MediaSessionManager.RemoteUserInfo("com.android.systemui", 1, 1000), intent);
        // Runs everything due within one second, so delayed work posted by the session callback
        // lands before the caller asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A press while the player runs: the system starts it again with the button's intent. */
    private static void deliver(QuranPlayer player, Intent intent) throws Exception {
        // startId 2 follows the 1 that startPlayer gave the first start command.
        player.onStartCommand(intent, 0, 2);
        settle();
        sessionGets(player, intent);
    }

    private static QuranPlayer playFromHeadset() throws Exception {
        Intent start = press(KeyEvent.KEYCODE_MEDIA_PLAY);
        // The receiver must have started QuranPlayer itself. If it started no service, start is
        // null and this line throws a NullPointerException instead of an assertion failure.
        assertEquals(QuranPlayer.class.getName(), start.getComponent().getClassName());
        QuranPlayer player = startPlayer(start);
        sessionGets(player, start);
        return player;
    }

    @Test
    public void aMediaButtonLoadsTheSavedPlaceThenPlaysPausesAndSkips() throws Exception {
        QuranPlayer player = playFromHeadset();
        assertEquals(audioFile(1, 112, 2), playing(player));

        // Pause stops playback, play-pause brings back the same ayah 2, and next opens the first
        // ayah of surah 113.
        deliver(player, press(KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertEquals(PlayerState.PAUSE, player.playbackState);
        deliver(player, press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertEquals(audioFile(1, 112, 2), playing(player));
        deliver(player, press(KeyEvent.KEYCODE_MEDIA_NEXT));
        assertEquals(audioFile(1, 113, 0), playing(player));
    }

    @Test
    public void losingAudioFocusOrTheHeadsetPauses() throws Exception {
        QuranPlayer player = playFromHeadset();
        AudioManager audio = (AudioManager) TestSupport.app().getSystemService(Context.AUDIO_SERVICE);
        // The listener the player passed with its last focus request is called directly to
        // simulate the system's focus changes.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;

        // A transient loss pauses and the next gain resumes. A permanent loss pauses and a later
        // gain leaves the player paused, which is why play is pressed again before the noisy
        // check.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(PlayerState.PAUSE, player.playbackState);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals("a short loss resumes", PlayerState.PLAYING, player.playbackState);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(PlayerState.PAUSE, player.playbackState);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals("a lasting loss does not", PlayerState.PAUSE, player.playbackState);

        deliver(player, press(KeyEvent.KEYCODE_MEDIA_PLAY));
        assertEquals(PlayerState.PLAYING, player.playbackState);
        // An ACTION_AUDIO_BECOMING_NOISY broadcast, as when headphones are unplugged, must pause
        // the player after the looper settles.
        TestSupport.app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle();
        assertEquals(PlayerState.PAUSE, player.playbackState);
    }

    @Test
    public void aMediaButtonWithNothingSavedSaysSo() throws Exception {
        // With no saved place, the play key leaves the player stopped and shows a toast. The
        // expected text, trailing space included, must match exactly.
        playerPrefs().edit().remove("lastplayed").commit();
        QuranPlayer player = playFromHeadset();
        assertEquals(PlayerState.STOP, player.playbackState);
        assertEquals("Playlist/Surah, Unavailable! ", ShadowToast.getTextOfLatestToast());
    }
}
