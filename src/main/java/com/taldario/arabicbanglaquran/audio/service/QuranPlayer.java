/*
 * Runs Quran audio playback as an Android service: each file played is picked from the current
 * playlist track, the selected reciter at trackIndex and the verse number in repeatCount, and
 * opened from app storage with a MediaPlayer. onCompletion drives the sequence. It moves across
 * selected reciters, then repeats or advances the verse, then loops the surah or moves through the
 * playlist, ending each step in startPlayback or pausePlayback. Each state change is mirrored into
 * a MediaSessionCompat, a custom RemoteViews notification that also puts the service in the
 * foreground, the last-played record in PlayerStateManager, and the attached AudioActivity
 * listeners. Audio focus changes and the two broadcast receivers pause or resume through these
 * same methods, and shutdown releases everything once.
 */
package com.taldario.arabicbanglaquran.audio.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleService;

import com.karumi.dexter.Dexter;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.audio.AudioActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ItemBinding;
import unnamed.LastPlayed;
import unnamed.NotificationMetadata;
import unnamed.NumberFormatter;
import unnamed.PermissionCallback;
import unnamed.PlayerActions;
import unnamed.PlayerBinder;
import unnamed.PlayerBroadcastReceiver;
import unnamed.PlaybackError;
import unnamed.PlayerLazyInitializer;
import unnamed.PlayerListener;
import unnamed.PlayerSessionCallback;
import unnamed.PlayerState;
import unnamed.PlayerStateLoader;
import unnamed.PlayerStateManager;
import unnamed.PlayerStateObserver;
import unnamed.PlaylistEntry;
import unnamed.Reciter;
import unnamed.ReciterList;
import unnamed.RepeatSettings;
import unnamed.StoragePaths;
import unnamed.TrackItem;
import unnamed.ApiClientHolder;
import unnamed.CommonUtils;
import unnamed.CompletionHandle;
import unnamed.IoDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The static field publishes one live instance from onCreate until shutdown. The same object
 * receives audio focus changes and MediaPlayer completion and error callbacks, so all of them act
 * on the shared volatile and atomic fields below.
 */
public final class QuranPlayer extends LifecycleService implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Notification id shared by startForeground, notify and cancel, so the foreground notification
     * and later paused updates replace one another instead of stacking.
     */
    private static final int NOTI_ID = 2;
    /**
     * Set in onCreate and cleared first in shutdown; shutdown uses the null value to skip repeated
     * teardown, e.g. when onTaskRemoved and then onDestroy both reach it.
     */
    public static volatile QuranPlayer instance = null;
    public final AtomicBoolean isForeground = new AtomicBoolean(false);
    public PlayerStateManager playerRepo;
    public volatile TrackItem currentTrack;
    public volatile PlaylistEntry currentPlaylist;
    /**
     * Most public methods branch on this value; stopPlayback sets STOP together with clearing the
     * playlist and track.
     */
    public volatile PlayerState playbackState = PlayerState.STOP;
    /**
     * repeatCount is the verse number used as the audio file name, with -1 meaning unset, and
     * getRepeatCount reads it clamped to 0. seekPosition is the millisecond offset passed to
     * seekTo, where a negative value starts from 0.
     */
    public volatile int repeatCount = -1, seekPosition = -1;
    /**
     * trackIndex indexes playerRepo.getReciters(). trackLoopCount is checked against verseCount
     * and playlistLoopCount against surahRepeat; both loop counts start at 1.
     */
    public final AtomicInteger
            trackIndex = new AtomicInteger(0),
            playlistLoopCount = new AtomicInteger(1),
            trackLoopCount = new AtomicInteger(1);
    /**
     * Set only for transient focus losses, so a later AUDIOFOCUS_GAIN resumes playback. While it
     * is set, a paused notification keeps the service in the foreground and onTaskRemoved does not
     * stop the service.
     */
    public final AtomicBoolean resumeAfterFocusLoss = new AtomicBoolean(false);
    public MediaPlayer mediaPlayer;
    /**
     * Observer added to currentPlaylist in playPlaylistItem and removed when the playlist changes
     * or in shutdown.
     */
    public final ItemBinding playlistListener = new ItemBinding(this, /* type */ (byte) 0x03);
    public AudioFocusRequest audioFocusRequest;
    public AudioManager audioManager;
    /**
     * Records whether focus is held, so startPlayback requests it only when needed;
     * abandonAudioFocus resets it.
     */
    public final AtomicBoolean hasAudioFocus = new AtomicBoolean(false);
    public PowerManager.WakeLock wakeLock;
    /**
     * Last title, subtitle, creator and state pushed to the notification; updateNotification
     * compares against it and skips identical updates unless forced.
     */
    public volatile NotificationMetadata lastMetadata;
    /**
     * Attached screens; every notify method casts each entry to AudioActivity. The copy-on-write
     * list lets those loops run while listeners are added or removed.
     */
    public final CopyOnWriteArrayList<PlayerListener> activities = new CopyOnWriteArrayList<>();
    /**
     * Set by onBind and onRebind and cleared by onUnbind; stopPlayback and onUnbind call stopSelf
     * only when nothing is bound.
     */
    public final AtomicBoolean isBound = new AtomicBoolean(false);
    public final PlayerBinder binder = new PlayerBinder();
    /**
     * Each lazy value is built on its first getValue by PlayerLazyInitializer, chosen by the byte
     * tag; call sites cast them to NotificationManagerCompat, PendingIntent, RemoteViews and
     * NotificationCompat.Builder.
     */
    public final Lazy notificationHelper = LazyKt.lazy(new PlayerLazyInitializer(this, (byte) 0));
    public final AtomicBoolean isNotificationShown = new AtomicBoolean(false);
    public final Lazy prevPendingIntent = LazyKt.lazy(new PlayerLazyInitializer(this, (byte) 1));
    public final Lazy playPendingIntent = LazyKt.lazy(new PlayerLazyInitializer(this, (byte) 2));
    public final Lazy pausePendingIntent = LazyKt.lazy(new PlayerLazyInitializer(this, (byte) 3));
    public final Lazy nextPendingIntent = LazyKt.lazy(new PlayerLazyInitializer(this, (byte) 4));
    public final Lazy remoteViews = LazyKt.lazy(new PlayerLazyInitializer(this, (byte) 5));
    public final Lazy notificationBuilder = LazyKt.lazy(new PlayerLazyInitializer(this, (byte) 6));
    public MediaSessionCompat mediaSession;
    public final PlayerSessionCallback mediaSessionCallback = new PlayerSessionCallback(this);
    /**
     * Two receivers of one class, told apart by the byte tag; onCreate registers the first for the
     * audio-becoming-noisy broadcast and the second for the player control actions, and shutdown
     * unregisters both.
     */
    public final PlayerBroadcastReceiver noisyReceiver = new PlayerBroadcastReceiver(this, (byte) 1);
    public final PlayerBroadcastReceiver controlReceiver = new PlayerBroadcastReceiver(this, (byte) 0);

    /**
     * Restarts the current track at the given verse, resetting position, reciter index and verse
     * loop count. The bit with value 2 in loop turns off auto start (e.g. loop = 2 gives autoStart
     * false), yet playback still starts if the player is already PLAYING. Otherwise the new
     * position is only saved and shown in the notification and progress bar.
     */
    public static void startTrack(QuranPlayer player, int repeat, int loop) {
        boolean autoStart = !((loop & 2) != 0);
        player.repeatCount = repeat;
        player.seekPosition = 0;
        player.trackIndex.set(0);
        player.trackLoopCount.set(1);
        if(autoStart || player.playbackState == PlayerState.PLAYING) {
            player.playbackState = PlayerState.PLAYING;
            player.notifyStateChanged();
            player.startPlayback();
        } else {
            player.saveState();
            // The notification is refreshed only if one is already on screen, so a paused
            // selection never creates one.
            if (player.isNotificationShown.get()) player.updateNotification(false, false);
            player.updateProgress(player.getDisplayRepeatCount());
        }
    }
    /**
     * Tears down every service resource; reached from onDestroy and from onTaskRemoved.
     */
    public final void shutdown() {
        if(instance == null) return;
        // Clear the static reference so the destroyed service can be garbage collected.
        instance = null;

        // Release the wake lock to ensure the device is no longer kept awake when the service is shutting down.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        // Cancel the notification if it is currently being shown to ensure no stale notifications are displayed.
        if (isNotificationShown.get()) {
            ((NotificationManagerCompat) notificationHelper.getValue()).cancel(NOTI_ID);
        }

        // Remove the playlist listener so it is not triggered after the service is destroyed.
        if (currentPlaylist != null) {
            currentPlaylist.removeObserver(playlistListener);
        }

        // Unregister the noisy and control receivers.
        // The try-catch block ignores receivers that are not registered.
        try {
            unregisterReceiver(noisyReceiver);
            unregisterReceiver(controlReceiver);
        } catch (IllegalArgumentException ignored) {
        }

        // Release the media session and its associated resources.
        releaseMediaSession();

        // Abandon audio focus to allow other apps to use the audio stream once playback has stopped.
        abandonAudioFocus();

        // Release the MediaPlayer instance to free up resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }
    /**
     * Opens and starts the file for the current track, for the first selected reciter from
     * trackIndex onward and for the current verse. Each handled failure (no focus, no permission,
     * missing or unreadable file) goes through pausePlayback and then notifies the listeners
     * instead of throwing.
     */
    public final void startPlayback() {
        // Check if there is an existing MediaPlayer instance and release it if present
        if (mediaPlayer != null) {
            mediaPlayer.release();  // Releases MediaPlayer resources
        }
        mediaPlayer = null;  // Nullifies the reference, marking it for garbage collection

        // Ensure the MediaSession is initialized and ready
        ensureMediaSession();

        // Stays true when focus is already held, e.g. after a transient loss where pausePlayback
        // kept focus.
        boolean hasFocus = true;
        // Request audio focus if not already granted
        if (!hasAudioFocus.get()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                // Request audio focus for API levels 26 and below
                int res = audioManager != null ? audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) : 0;
                hasFocus = res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            } else { // API 27+
                // The request is built once and reused, because abandonAudioFocus needs the same
                // object to release it.
                if (audioFocusRequest == null) {
                    AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    // Set up a new AudioFocusRequest with specified attributes
                    audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(playbackAttributes)
                            .setAcceptsDelayedFocusGain(false)
                            .setOnAudioFocusChangeListener(this)
                            .build();
                }
                // Request audio focus for the configured AudioFocusRequest
                int res = audioManager != null ? audioManager.requestAudioFocus(audioFocusRequest) : 0;
                hasFocus = res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
        }
        hasAudioFocus.set(hasFocus);
        if (!hasFocus) { // If focus is not granted, pause playback
            // pausePlayback acts only while PLAYING, so callers that set PLAYING beforehand get a
            // saved position and a paused notification here.
            pausePlayback(false);
            notifyError(PlaybackError.AUDIO_FOCUS_NOT_GRANTED);
            return;
        }

        TrackItem activeTrackItem = currentTrack;
        // Throws NullPointerException when no track is loaded, before any file work.
        activeTrackItem.getClass();

        // Tracks 1 and 9 start counting at 1 instead of 0
        if ((activeTrackItem.id == 1 || activeTrackItem.id == 9) && getRepeatCount() <= 0) {
            // For these two tracks a verse value of 0 or unset becomes 1, so the file name built
            // below never uses 0 for them.
            repeatCount = 1;
        }

        // Read before the reciter scan moves trackIndex. It is true only at the first reciter of
        // the first pass over a verse, so the progress display below updates once per verse, not
        // once per reciter.
        boolean resetData = trackLoopCount.get() == 1 && trackIndex.get() == 0;

        PlayerStateManager playerStateManager = playerRepo;
        if (playerStateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
            throw null;
        }
        ReciterList tracklist = playerStateManager.getReciters();

        int lastSelected = trackIndex.get();
        // Finds the first selected reciter at or after trackIndex; onCompletion steps the index
        // forward, so unselected entries are skipped here. If no entry from there on is selected,
        // trackIndex keeps its value.
        for (int index = lastSelected, size = tracklist.size(); index < size; index++) {
            Object item = tracklist.get(index);
            item.getClass();
            if (((Reciter) item).selected) {
                trackIndex.set(index);
                break;
            }
        }

        // Saved before the file checks, so the last-played record points at this verse even when
        // its file turns out to be missing.
        saveState(); // Saves the current playback state

        if (resetData) updateProgress(getDisplayRepeatCount()); // Updates progress display

        // Id of the reciter entry at trackIndex, used both in the path and in the download prompt.
        int currentSurahNum = ((Reciter) tracklist.get(trackIndex.get())).id;

        String fileSeparator = File.separator;
        int track = activeTrackItem.id;
        // Relative path in the form ArabicBanglaQuran/audio/<reciter id>/<track id>/<verse>.mp3;
        // e.g. reciter 5, track 2 and verse 3 give ArabicBanglaQuran/audio/5/2/3.mp3, appended to
        // the storage root.
        String fileName = "ArabicBanglaQuran" + fileSeparator +
                "audio" + fileSeparator + currentSurahNum +
                fileSeparator + track + fileSeparator + getRepeatCount() + ".mp3";

        File tempFile = new File(StoragePaths.getStoragePath(this).concat(fileName));

        // True below Android 10 or under legacy external storage, the cases in which the code
        // demands the WRITE_EXTERNAL_STORAGE grant checked next; the -1 there is
        // PackageManager.PERMISSION_DENIED.
        boolean noAccessRights = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        noAccessRights = noAccessRights || Environment.isExternalStorageLegacy();
        // Checks storage permissions
        if(!noAccessRights || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1) {
            // If the file does not exist
            if(!tempFile.exists()) {
                // On Android 9 or below, the track may still exist in the legacy directory
                File legacyFile = new File(StoragePaths.getLegacyStoragePath(this).concat(fileName));
                // Above Android 9 there is no legacy fallback, so the file counts as missing; at
                // or below it, the legacy copy is used if it exists.
                boolean missing = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                        || !legacyFile.exists();

                // If the file is missing, pause and notify about missing track
                if(missing) {
                    pausePlayback(false);
                    notifyTrackMissing(currentSurahNum, track);
                    return;
                }
                tempFile = legacyFile;
            }

            try {
                // create returns null rather than throwing when the file cannot be prepared, so
                // that case becomes an IOException and is handled like an unreadable file.
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.fromFile(tempFile));
                // If MediaPlayer fails to initialize, throw an exception
                if (mediaPlayer == null) throw new IOException("MediaPlayer: create failed!");

                // Set up MediaPlayer to keep the CPU awake
                mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                mediaPlayer.start();  // Starts playback
                // Restores the offset saved by pausePlayback; new tracks and completed files have
                // 0, and a negative value maps to 0.
                mediaPlayer.seekTo(Math.max(seekPosition, 0));  // Seek to the saved position
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);

                // Stored only after setup succeeds, so on failure the field stays null from the
                // release above.
                this.mediaPlayer = mediaPlayer;
                // true marks the playing state, which on the first call also moves the service
                // into the foreground.
                updateNotification(true, false);  // Update the notification with the playing status
            } catch(IOException e) {
                // The unusable file is deleted, so the download prompt that follows can fetch it
                // again.
                tempFile.delete();
                pausePlayback(false);
                notifyTrackMissing(currentSurahNum, track);
            }
        } else {
            // Permission is missing; notifyError has an attached screen request it.
            pausePlayback(false);
            notifyError(PlaybackError.PERMISSION_DENIED);
        }
    }

    /**
     * Leaves the foreground, either removing the notification or detaching it so it stays visible
     * but can be dismissed; above Android 12L the int-flag overload is used.
     */
    public final void stopForegroundCompat(boolean removeNotification) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) stopForeground(removeNotification);
        else stopForeground(removeNotification ? STOP_FOREGROUND_REMOVE : STOP_FOREGROUND_DETACH);

        // Release the wake lock taken when the service entered the foreground.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();

        // Update isForeground and isNotificationShown flags for current service state
        isForeground.set(false);
        // A detached notification is still on screen, so the flag is kept for later cancel calls.
        if (removeNotification) isNotificationShown.set(false);
    }
    /**
     * Full stop: tears down notification, focus, session and player, forgets playlist and track,
     * tells the listeners, and ends the service unless a client is bound. Calling it again while
     * stopped does nothing.
     */
    public final void stopPlayback() {
        if (playbackState == PlayerState.STOP) {
            return; // Exit if playback is already stopped
        }

        // Remove notification and stop foreground if in foreground
        if (isForeground.get()) {
            stopForegroundCompat(true);
        }

        // Cancel the notification if it's shown
        if (isNotificationShown.get()) {
            ((NotificationManagerCompat) notificationHelper.getValue()).cancel(NOTI_ID);
        }

        // Release audio focus, media session, and media player resources
        abandonAudioFocus();
        releaseMediaSession();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;

        // Reset playback state
        playbackState = PlayerState.STOP;
        currentPlaylist = null;
        currentTrack = null;
        notifyStateChanged();

        if (!isBound.get()) {
            stopSelf();
        }
    }

    /**
     * Verse number for display: values at or below 0 show as 1, e.g. an unset repeatCount of -1
     * reads as 0 through getRepeatCount and displays as 1.
     */
    public final int getDisplayRepeatCount() {
        return getRepeatCount() <= 0 ? 1 : getRepeatCount();
    }

    /**
     * Clamps the unset value -1, and any other negative value, to 0.
     */
    public final int getRepeatCount() {
        return repeatCount < 0 ? 0 : repeatCount;
    }
    /**
     * Drops any intent that is not a media button, and every intent while stopped.
     * showUnavailableToast then shows a toast only for a media button that arrives while stopped.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) || playbackState == PlayerState.STOP) {
            showUnavailableToast(intent);
            return;
        }
        MediaSessionCompat mediaSession = this.mediaSession;
        KeyEvent ke;
        if (mediaSession != null
                && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())
                && intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            ke = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // A key event extra that is present but null is rejected by throwing; a valid one goes
            // through the controller to mediaSessionCallback.
            if (ke != null) {
                mediaSession.getController().dispatchMediaButtonEvent(ke);
            } else throw new IllegalArgumentException("KeyEvent may not be null");
        }
    }
    /**
     * Creates the session once and reuses it until releaseMediaSession clears the field. The
     * callback Handler binds to the calling thread's Looper, so session callbacks run on that
     * thread.
     */
    public final void ensureMediaSession() {
        if(mediaSession == null) {
            mediaSession = new MediaSessionCompat(getApplicationContext(), "QuranPlayer");
            mediaSession.setCallback(mediaSessionCallback, new Handler());

            Intent i = new Intent(getApplicationContext(), AudioActivity.class)
                    .setAction(PlayerActions.OPEN_NOTI);

            MediaSessionCompat mediaSession2 = this.mediaSession;
            mediaSession2.getClass();
            // open the player screen from the media session
            PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0x00,
                    i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Tapping the session, e.g. in the system media controls, opens AudioActivity with the
            // OPEN_NOTI action; FLAG_IMMUTABLE is mandatory for PendingIntents from Android 12 on.
            mediaSession2.setSessionActivity(pi);
        }
    }
    /**
     * Advances to the next playlist item and wraps to index 0 after the last; if currentTrack is
     * not in the list, indexOf gives -1 and the first item plays.
     */
    public final void playNext() {
        PlaylistEntry tempPlaylist = currentPlaylist;
        tempPlaylist.getClass();
        int idx = tempPlaylist.items.indexOf(currentTrack);
        if(idx < tempPlaylist.items.size() - 1) {
            playPlaylistItem(tempPlaylist, idx + 0x01, true);
        } else {
            playPlaylistItem(tempPlaylist, 0x00, true);
        }
    }
    /**
     * Reports a failure to every attached screen. PERMISSION_DENIED starts a Dexter storage
     * permission request if the grant is still missing; any other error shows a generic toast. The
     * try wraps the whole loop, so an exception from one listener, a failed cast included,
     * silently skips the rest.
     */
    public final void notifyError(PlaybackError type) {
        try {
            for (PlayerListener listener : activities) {
                AudioActivity activity = (AudioActivity) listener;
                activity.getClass();
                if(type == PlaybackError.PERMISSION_DENIED) { // there isn't requested permission
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) // no permission granted? will open dialogue window
                        Dexter.withContext(activity)
                                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionCallback(activity, (byte) 0)).onSameThread().check();
                } else Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Asks each attached screen to offer downloading the missing file, identified by reciter id
     * and track id.
     */
    public final void notifyTrackMissing(int currentSurahNum, int track) {
        try {
            for (PlayerListener listener : activities) {
                AudioActivity activity = (AudioActivity) listener;
                activity.confirmDownload(currentSurahNum, track);
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Pushes the 1-based verse number to each screen. The slider is 0-based, so display 1 sets
     * progress 0 and display 7 sets 6. An uninitialized view throws, and because the catch sits
     * outside the loop, the remaining listeners are skipped.
     */
    public final void updateProgress(int displayProgress) {
        try {
            for (PlayerListener listener : activities) {
                AudioActivity activity = (AudioActivity) listener;
                ProgressBar slider = activity.progressSlider;
                if(slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("slider");
                    throw null;
                }
                slider.setProgress(displayProgress - 1);
                TextView currentlabel = activity.currentLabel;
                if(currentlabel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentlabel");
                    throw null;
                }
                currentlabel.setText(NumberFormatter.format(displayProgress));
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Sends state, track and displayed verse to each screen, with the same stop-at-first-failure
     * handling.
     */
    public final void notifyStateChanged() {
        try {
            for (PlayerListener listener : activities) {
                AudioActivity activity = (AudioActivity) listener;
                activity.updatePlaybackState(playbackState,
                        currentTrack,
                        getDisplayRepeatCount());
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Acts only while PLAYING: saves position and last-played record, switches to PAUSE, and
     * refreshes notification and screens. With focusLost true, as for a transient focus loss,
     * focus and the MediaPlayer are kept. Otherwise both are released, so resuming reopens the
     * file at seekPosition.
     */
    public final void pausePlayback(boolean focusLost) {
        if (playbackState == PlayerState.PLAYING) {
            if(mediaPlayer != null) {
                mediaPlayer.pause();
            }
            // Save the playback position
            seekPosition = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
            saveState();
            playbackState = PlayerState.PAUSE;
            // Whether this leaves the foreground depends on resumeAfterFocusLoss, which
            // onAudioFocusChange sets before calling here.
            updateNotification(false, false);
            notifyStateChanged();
            if(!focusLost) {
                abandonAudioFocus();
                if(mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
            }
        }
    }
    // Helper function to play a specific track in the playlist
    public final void playPlaylistItem(PlaylistEntry playlist, int trackIdx, boolean autoPlay) {
        // Throws NullPointerException on a null playlist before any state changes.
        playlist.getClass();

        // Ensure the playlist listener is up-to-date
        if (!Intrinsics.areEqual(currentPlaylist, playlist)) {
            if (currentPlaylist != null) currentPlaylist.removeObserver(playlistListener);
            currentPlaylist = playlist;
            if (currentPlaylist != null) currentPlaylist.addObserver(playlistListener);
        }

        // trackIdx must be a valid index into playlist.items, otherwise get throws.
        currentTrack = (TrackItem) playlist.items.get(trackIdx);
        // A new track starts at verse 0, offset 0 and in PLAYING state; pausePlayback relies on
        // that state when autoPlay is false.
        repeatCount = 0;
        seekPosition = 0;
        playbackState = PlayerState.PLAYING;

        int track = currentTrack.id;

        // Tracks 1 and 9 start counting at 1 instead of 0
        if (track == 1 || track == 9) {
            repeatCount = 1;
        }

        // Reset loop counts and index
        trackLoopCount.set(1);
        playlistLoopCount.set(1);
        trackIndex.set(0);

        if (currentPlaylist != null) {
            PlaylistEntry playlistEntry = currentPlaylist;
            TrackItem tempTrack;
            // Reads the item while holding the lock shared by all PlaylistEntry instances.
            ReentrantLock reentrantLock = PlaylistEntry.lock;
            reentrantLock.lock();
            try {
                tempTrack = (TrackItem) playlistEntry.items.get(trackIdx);
            } finally {
                reentrantLock.unlock();
            }

            for (ItemBinding listener : (CopyOnWriteArrayList<ItemBinding>) playlistEntry.bindings) {
                byte type = listener.kind;
                playlistEntry.getClass();
                tempTrack.getClass();

                // Only bindings of kind 2 are handled; their target is a PlayerStateManager whose
                // current playlist and track are updated under its lastPlayedLock.
                if (type != (byte) 2) continue;

                // Update playerRepo
                PlayerStateManager playerStateManager = (PlayerStateManager) listener.target;
                synchronized (playerStateManager.lastPlayedLock) {
                    playerStateManager.currentPlaylist = playlistEntry;
                    playerStateManager.currentTrack = tempTrack;
                }

                // Scans the manager's playlists for a track still flagged current, clears that
                // flag and keeps the track and its playlist, so that playlist can be notified to
                // redraw it.
                Iterator playlistIter = ((PlayerStateManager) listener.target).getPlaylistsWithTracks().iterator();
                PlaylistEntry playlist2 = null;
                TrackItem track2 = null;
                boolean found = false;
                while (playlistIter.hasNext()) {
                    Object playlistObj = playlistIter.next();
                    playlistObj.getClass();
                    PlaylistEntry pl = (PlaylistEntry) playlistObj;
                    for (TrackItem tr : (ArrayList<TrackItem>) pl.items) {
                        if (tr.current) {
                            tr.current = false;
                            // End search for currently playing track
                            found = true;
                            playlist2 = pl;
                            track2 = tr;
                            break;
                        }
                        if (found) {
                            break;
                        }
                    }
                }

                if (track2 != null && playlist2 != null) {
                    playlist2.notifyTrackChanged(track2);
                }

                // The new track is flagged after the clearing pass, so if it was the one just
                // cleared it ends up flagged again and notified twice.
                tempTrack.current = true;
                playlistEntry.notifyTrackChanged(tempTrack);
            }
        }

        notifyStateChanged();
        // With autoPlay false the state was already set to PLAYING above, so pausePlayback runs
        // its full path and leaves the new track paused with its state saved.
        if (autoPlay) startPlayback();
        else pausePlayback(false);
    }
    /**
     * Both transient loss kinds pause while keeping player and focus, and flag a resume; a
     * permanent loss pauses and releases them. Ducking is handled like a transient loss, pausing
     * rather than lowering volume. A gain resumes only if the flag is set and playback is still
     * paused.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && playbackState == PlayerState.PLAYING) {
            // Set before pausing so updateNotification keeps the service in the foreground during
            // the short pause.
            resumeAfterFocusLoss.set(true);
            pausePlayback(true);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && playbackState == PlayerState.PLAYING) {
            resumeAfterFocusLoss.set(true);
            pausePlayback(true);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS && playbackState == PlayerState.PLAYING) {
            resumeAfterFocusLoss.set(false);
            pausePlayback(false);
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && resumeAfterFocusLoss.get() && playbackState == PlayerState.PAUSE) {
            resumeAfterFocusLoss.set(false);
            resumePlayback();
        }
    }
    /**
     * Returns the shared binder and marks the service bound, which keeps stopPlayback and onUnbind
     * from calling stopSelf.
     */
    @NonNull
    @Override
    public final IBinder onBind(@NonNull Intent intent) {
        super.onBind(intent);
        isBound.set(true);
        return binder;
    }
    /**
     * Chooses what follows a finished file, in order: the next selected reciter for the same
     * verse, then the same verse again until verseCount is reached (0 meaning no limit), then the
     * next verse. After the last verse the surah replays until surahCount is reached (0 meaning no
     * limit). Then, depending on mode, the next playlist item plays or playback pauses at the end.
     */
    @Override
    public final void onCompletion(@NonNull MediaPlayer mediaPlayer) {
        // Every new file starts from its beginning.
        seekPosition = 0;
        int newTrackIndex = trackIndex.incrementAndGet();
        PlayerStateManager repo = playerRepo;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
            throw null;
        }
        int playlistSize = repo.getReciters().size();
        // Walks forward through the reciter list and plays the next selected entry for the same
        // verse; e.g. with entries 0 and 2 selected and entry 0 just finished, entry 1 is skipped
        // and 2 plays.
        while (newTrackIndex < playlistSize) {
            repo = playerRepo;
            if (repo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
                throw null;
            }
            if (((Reciter) repo.getReciters().get(newTrackIndex)).selected) {
                trackIndex.set(newTrackIndex);
                startPlayback();
                return;
            }
            newTrackIndex++;
        }
        PlaylistEntry tempPlaylist = currentPlaylist;
        tempPlaylist.getClass();
        TrackItem tempTrack = currentTrack;
        tempTrack.getClass();
        repo = playerRepo;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
            throw null;
        }
        RepeatSettings repeatState = repo.getRepeatState();
        // All reciters for this verse are done, so the next pass starts again from the first
        // entry.
        trackIndex.set(0);
        // Verse 0 always advances. Otherwise, with verseCount 2 on verse 3, the first completion
        // raises trackLoopCount from 1 to 2 and verse 3 replays. The next completion sees 2 >= 2,
        // resets the count to 1 and moves to verse 4. A verseCount of 0 never passes the second
        // test, so such a verse repeats without end.
        if (getRepeatCount() == 0 || (repeatState.verseCount.get() != 0 && trackLoopCount.get() >= repeatState.verseCount.get())) {
            trackLoopCount.set(1);
            // The increment stops at ayahCount + 1; e.g. with 7 verses, verse 7 becomes 8, which
            // fails the check below and ends the surah pass.
            if (getRepeatCount() <= tempTrack.getInfo().ayahCount) repeatCount = getRepeatCount() + 1;
        } else {
            trackLoopCount.incrementAndGet();
        }
        if (getRepeatCount() <= tempTrack.getInfo().ayahCount) {
            startPlayback();
            return;
        }
        // Replays the surah from verse 0 while playlistLoopCount is below surahCount, or without
        // end when surahCount is 0; startPlayback turns verse 0 into 1 for tracks 1 and 9.
        if (playlistLoopCount.get() < repeatState.surahCount.get() || repeatState.surahCount.get() == 0) {
            playlistLoopCount.incrementAndGet();
            repeatCount = 0;
            trackLoopCount.set(1);
            startPlayback();
            return;
        }
        // Surah repeats are used up. A positive mode moves to the next playlist item; past the
        // last one, mode 1 wraps and plays the first item, and any other positive mode loads it
        // paused. Mode 0 parks on the final verse, paused.
        playlistLoopCount.set(1);
        if (repeatState.mode.get() > 0) {
            int idx = tempPlaylist.items.indexOf(tempTrack);
            if (idx < tempPlaylist.items.size() - 1) {
                playPlaylistItem(tempPlaylist, idx + 0x01, true);
            } else {
                if (repeatState.mode.get() == 0x01) playPlaylistItem(tempPlaylist, 0x00, true);
                else playPlaylistItem(tempPlaylist, 0x00, false);
            }
        } else {
            // Puts the verse back on the last one instead of the out-of-range value reached above.
            repeatCount = tempTrack.getInfo().ayahCount;
            pausePlayback(false);
        }
    }
    /**
     * Publishes the instance, fetches the shared PlayerStateManager and system services, registers
     * both receivers, and creates the silent low-importance channel and the media session. Then it
     * prepares the wake lock. playerRepo is first set here, so methods that read it earlier throw
     * UninitializedPropertyAccessException.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        PlayerStateManager repository = PlayerStateManager.instanceHolder.getInstance(getApplication());
        playerRepo = repository;

        Object systemService = getSystemService(Context.AUDIO_SERVICE);
        systemService.getClass();
        audioManager = (AudioManager) systemService;

        IntentFilter playerIntent = new IntentFilter();
        playerIntent.addAction(PlayerActions.NEXT);
        playerIntent.addAction(PlayerActions.PREVIOUS);
        playerIntent.addAction(PlayerActions.PAUSE);
        playerIntent.addAction(PlayerActions.PLAY);
        playerIntent.addAction(PlayerActions.CLOSE);

        // Register the receiver according to Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 requires receivers registered at runtime for non-system broadcasts to
            // declare an export status; this one is registered as not exported.
            registerReceiver(controlReceiver, playerIntent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(controlReceiver, playerIntent);
        }

        // Create the notification channel
        NotificationChannel notificationChannel = new NotificationChannel("QuranPlayerServiceChannel", "Quran Player", NotificationManager.IMPORTANCE_LOW);
        // Secret lockscreen visibility hides the notification on a secure lock screen; lights,
        // vibration, badge and sound are all off.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setShowBadge(false);
        notificationChannel.setSound(null, null);

        // Access the notification manager and create the channel
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);

        // Ensure the MediaSession is initialized
        ensureMediaSession();

        // Register a noisy receiver for audio becoming noisy event
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Audio becoming noisy is a system broadcast, so no export flag is passed.
        registerReceiver(noisyReceiver, filter);

        // Initialize the WakeLock to keep the CPU awake during playback
        Object powerService = getSystemService(Context.POWER_SERVICE);
        powerService.getClass();
        PowerManager powerManager = (PowerManager) powerService;
        // Acquired in updateNotification when the service enters the foreground, and released when
        // it leaves the foreground or in shutdown.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, QuranPlayer.class.getSimpleName() + ":QuranWakeLock");
    }
    /**
     * shutdown returns at once if onTaskRemoved already ran it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        shutdown();
    }
    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion
     * and advance the sequence.
     */
    @Override
    public final boolean onError(@Nullable MediaPlayer mediaPlayer, int i, int i1) {
        pausePlayback(false);
        notifyError(PlaybackError.MEDIA_ERROR);
        return true;
    }
    /**
     * Reached for returning clients because onUnbind returns true.
     */
    @Override
    public final void onRebind(@NonNull Intent intent) {
        isBound.set(true);
        super.onRebind(intent);
    }
    /**
     * On a cold start with no playlist, the saved player state loads on the IO dispatcher, and
     * PlayerStateObserver handles the intent once the CompletionHandle reports through this
     * service's lifecycle. Otherwise the intent is handled at once. START_NOT_STICKY means the
     * system does not recreate the service after killing it.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        if(this.currentPlaylist == null) {
            PlayerStateManager repo = playerRepo;
            if (repo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
                throw null;
            }
            CompletionHandle stateLoaded = new CompletionHandle();
            // Load the saved player state in the background, then handle the intent
            CommonUtils.launch(ApiClientHolder.createScope(IoDispatcher.instance), null, new PlayerStateLoader(stateLoaded, repo, null, (byte) 1), 3);
            stateLoaded.observe(this, new PlayerStateObserver(stateLoaded, this, intent));
        } else handleIntent(intent);
        return Service.START_NOT_STICKY;
    }
    /**
     * When the app's task is removed, the service ends unless it is playing or is paused waiting
     * for focus to return.
     */
    @Override
    public final void onTaskRemoved(@Nullable Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (playbackState != PlayerState.PLAYING && !resumeAfterFocusLoss.get()) {
            if (instance != null) shutdown();
            stopSelf();
        }
    }
    /**
     * After the last client leaves, the service stops only if nothing is playing and no
     * notification is shown; returning true asks for onRebind on later binds.
     */
    @Override
    public final boolean onUnbind(@NonNull Intent intent) {
        isBound.set(false);
        if ((!isBound.get() && playbackState != PlayerState.PLAYING) && !isNotificationShown.get()) stopSelf();
        return true;
    }
    /**
     * Steps back one item and wraps from the first item to the last; a current track not in the
     * list (index -1) also plays the last item.
     */
    public final void playPrevious() {
        PlaylistEntry tempPlaylist = currentPlaylist;
        tempPlaylist.getClass();
        int idx = tempPlaylist.items.indexOf(currentTrack);
        if(idx > 0) {
            playPlaylistItem(tempPlaylist, idx - 1, true);
        } else {
            playPlaylistItem(tempPlaylist, tempPlaylist.items.size() - 1, true);
        }
    }
    /**
     * Deactivates and releases the session and clears the field, so the next ensureMediaSession
     * builds a fresh one; with no session it only clears the field.
     */
    public final void releaseMediaSession() {
        if (mediaSession != null) mediaSession.setActive(false);

        if (mediaSession != null) {
            // Release the platform session
            mediaSession.release();
        }

        mediaSession = null; // Release the MediaSessionCompat
    }
    /**
     * Releases focus through the API that was used: the stored AudioFocusRequest when one exists,
     * otherwise the listener form. Clearing hasAudioFocus makes the next startPlayback request
     * focus again.
     */
    public final void abandonAudioFocus() {
        if(audioFocusRequest != null && audioManager != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else if (audioManager != null) {
            // Focus was requested through the listener-based API
            audioManager.abandonAudioFocus(this);
        }
        hasAudioFocus.set(false);
    }
    /**
     * Points trackIndex at the selected reciter recorded as last played; when several entries
     * match, the last one in the list wins. When no selected entry matches, the saved offset is
     * dropped and playback starts from index 0, where startPlayback picks the first selected
     * reciter.
     */
    public final void resumePlayback() {
        // State is set before startPlayback so any failure inside it can run pausePlayback's full
        // path.
        playbackState = PlayerState.PLAYING;
        notifyStateChanged();
        // restore the audio source index from the last played state
        PlayerStateManager repo = playerRepo;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
            throw null;
        }
        int lastPlayedSurah = repo.getLastPlayed().reciterId;
        repo = playerRepo;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
            throw null;
        }
        boolean isPlaylistEmpty = true;
        int tempIndex = 0;
        for (Iterator it = repo.getReciters().iterator(); it.hasNext();) {
            Reciter track = (Reciter) it.next();
            if (lastPlayedSurah == track.id) {
                if (track.selected) {
                    trackIndex.set(tempIndex);
                    isPlaylistEmpty = false;
                }
            }
            tempIndex++;
        }
        if (isPlaylistEmpty) {
            seekPosition = 0;
            trackIndex.set(0);
        }
        startPlayback();
    }
    /**
     * Persists playlist id, the reciter id at trackIndex, track id and verse through
     * PlayerStateManager, and does nothing until both a playlist and a track are loaded.
     * trackIndex must index the reciter list or get throws.
     */
    public final void saveState() {
        if(currentPlaylist != null && currentTrack != null) {
            PlayerStateManager repository = playerRepo;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
                throw null;
            }

            PlaylistEntry playlist = currentPlaylist;
            playlist.getClass();
            int playlistId = playlist.id;

            PlayerStateManager repo = playerRepo;
            if (repo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerRepo");
                throw null;
            }

            int tId = ((Reciter) repo.getReciters().get(trackIndex.get())).id;
            TrackItem track = currentTrack;
            track.getClass();
            int currentTrackNo = track.id;
            int repeatCount = getRepeatCount();
            // Save the last played track for resuming later
            repository.saveLastPlayed(new LastPlayed(playlistId,
                    tId,
                    currentTrackNo,
                    repeatCount,
                    0));
        }
    }
    /**
     * Maps the given state onto a PlaybackStateCompat for the session; 2 and 3 activate the
     * session and advertise the listed transport actions. The position is passed as -1,
     * PlaybackStateCompat's unknown-position value.
     */
    public final void setPlaybackState(int state) {
        long updateTime, actions;

        switch (state) {
            case 2 -> { // paused
                MediaSessionCompat mediaSession = this.mediaSession;
                mediaSession.getClass();
                mediaSession.setActive(true);
                actions = 564L; // play, play/pause, skip to next and previous
                updateTime = 1L;
            }
            case 3 -> { // playing
                MediaSessionCompat mediaSession = this.mediaSession;
                mediaSession.getClass();
                mediaSession.setActive(true);
                actions = 562L; // pause, play/pause, skip to next and previous
                updateTime = 1L;
            }
            default -> {
                updateTime = SystemClock.elapsedRealtime();
                releaseMediaSession();
                actions = 0L;
                state = 1; // stopped
            }
        }

        MediaSessionCompat mediaSession = this.mediaSession;
        mediaSession.getClass();
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setState(state, -1L, 0.0F, updateTime)
                .setBufferedPosition(0L)
                .setActions(actions)
                .build();
        mediaSession.setPlaybackState(playbackState);
    }
    /**
     * Builds the session metadata and custom notification from the current track, verse and
     * playlist, with stateChanged true meaning playing; data identical to the last call is skipped
     * unless force is set. The first playing update starts the foreground service and takes the
     * wake lock, and later ones only post again. Paused updates post and leave the foreground
     * unless a transient focus loss is pending.
     */
    public final void updateNotification(boolean stateChanged, boolean force) {

        // get current track
        TrackItem tempTrack = currentTrack;
        tempTrack.getClass();
        String title = tempTrack.getInfo().name;

        String subtitle = NumberFormatter.format(getDisplayRepeatCount());

        tempTrack = currentTrack;
        tempTrack.getClass();

        // The subtitle is the displayed verse and the surah's verse total joined by a colon, e.g.
        // verse 3 of 7 gives the formatted 3, a colon, then the formatted 7.
        subtitle = subtitle + ":" + NumberFormatter.format(tempTrack.getInfo().ayahCount);
        PlaylistEntry playlist = this.currentPlaylist;
        playlist.getClass();
        String creator = playlist.name;


        NotificationMetadata cMetadata = new NotificationMetadata(title, subtitle, creator, playbackState);
        // The compared metadata includes playbackState, so a play/pause switch on the same verse
        // still passes this check.
        if ((!Intrinsics.areEqual(lastMetadata, cMetadata)) || force) {

            // save last metadata for compare
            lastMetadata = cMetadata;
            MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
            metadata.putString("android.media.metadata.DISPLAY_TITLE", title);
            metadata.putString("android.media.metadata.TITLE", title);
            metadata.putString("android.media.metadata.DISPLAY_SUBTITLE", subtitle);
            metadata.putString("android.media.metadata.ARTIST", creator);
            // setMetadata of player
            MediaSessionCompat mediaSession = this.mediaSession;
            mediaSession.getClass();

            mediaSession.setMetadata(metadata.build());

            if (stateChanged) setPlaybackState(3); // playing
            else setPlaybackState(2); // paused

            // Prepare the RemoteView for the notification
            RemoteViews views = (RemoteViews) remoteViews.getValue();
            views.setTextViewText(R.id.name, cMetadata.title);
            views.setTextViewText(R.id.current, cMetadata.subtitle);

            // setting a notification
            NotificationCompat.Builder notification = (NotificationCompat.Builder) notificationBuilder.getValue();
            // Ongoing only while playing, so the paused notification can be dismissed.
            notification.setOngoing(stateChanged);

            if (stateChanged) {
                views.setViewVisibility(R.id.playTrack, View.GONE);
                views.setViewVisibility(R.id.pauseTrack, View.VISIBLE);
                views.setOnClickPendingIntent(R.id.pauseTrack, (PendingIntent) pausePendingIntent.getValue());
            } else {
                views.setViewVisibility(R.id.playTrack, View.VISIBLE);
                views.setViewVisibility(R.id.pauseTrack, View.GONE);
                views.setOnClickPendingIntent(R.id.playTrack, (PendingIntent) playPendingIntent.getValue());
            }
            views.setOnClickPendingIntent(R.id.nextTrack, (PendingIntent) nextPendingIntent.getValue());
            views.setOnClickPendingIntent(R.id.prevTrack, (PendingIntent) prevPendingIntent.getValue());
            notification.setSmallIcon(R.drawable.ic_notification);

            // start a playback as a foreground service
            if (stateChanged) {
                if (isForeground.get()) {
                    Notification built = notification.build();
                    built.getClass();
                    // Without the POST_NOTIFICATIONS grant the update is not posted and
                    // isNotificationShown keeps its value.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        ((NotificationManagerCompat) notificationHelper.getValue()).notify(NOTI_ID, built);
                        isNotificationShown.set(true);
                    }
                } else {
                    Notification built = notification.build();
                    built.getClass();
                    // startForeground posts the notification itself, without the
                    // POST_NOTIFICATIONS check used on the other paths; the wake lock taken here
                    // is released in stopForegroundCompat or shutdown.
                    startForeground(NOTI_ID, built);
                    isForeground.set(true);
                    isNotificationShown.set(true);
                    if (wakeLock != null && !wakeLock.isHeld()) wakeLock.acquire();
                }
            } else {
                // detach a foreground service here
                Notification built = notification.build();
                built.getClass();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    ((NotificationManagerCompat) notificationHelper.getValue()).notify(NOTI_ID, built);
                    isNotificationShown.set(true);
                }
                // During a transient focus loss the service stays in the foreground so it can
                // resume when focus returns.
                if (!resumeAfterFocusLoss.get()) stopForegroundCompat(false);
            }
        }
    }
    /**
     * Only a media button that arrives while stopped gets the toast; other dropped intents are
     * silent.
     */
    public final void showUnavailableToast(Intent intent) {
        if (intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) && playbackState == PlayerState.STOP)
            Toast.makeText(getApplicationContext(), "Playlist/Surah, Unavailable! ", Toast.LENGTH_LONG).show();
    }
    /**
     * Any state other than PLAYING, STOP included, goes to resumePlayback.
     */
    public final void togglePlayPause() {
        if(playbackState == PlayerState.PLAYING) {
            pausePlayback(false);
        } else {
            resumePlayback();
        }
    }
}
