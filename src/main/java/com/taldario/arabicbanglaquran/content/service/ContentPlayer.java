/*
 * Plays locally stored MP3 files for a playlist of Track items as a bound service, with one file
 * per track for each selected Reciter. startPlayback takes audio focus and builds a file path from
 * the chosen reciter id and the track's kind and verse. It then starts a MediaPlayer at the saved
 * position. When a file ends, onCompletion moves to the next selected reciter, repeats the track
 * until the shared playlist counter is reached, then advances or stops at the end. State,
 * position, indexes and counters are fields shared by all methods, and changes are reported to
 * registered listeners, each cast to ContentActivity.
 */
package com.taldario.arabicbanglaquran.content.service;

import android.Manifest;
import android.app.Application;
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
import android.os.IBinder;
import android.os.PowerManager;
import android.view.View;

import com.taldario.arabicbanglaquran.content.ContentActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BaseService;
import unnamed.StoragePaths;
import unnamed.NoisyReceiver;
import unnamed.PermissionUtils;
import unnamed.PlayerBinder;
import unnamed.PlayerListener;
import unnamed.PlayerStateManager;
import unnamed.PlaybackError;
import unnamed.PlaybackState2;
import unnamed.ScopeChecks;
import unnamed.StringFormat;
import unnamed.Track;
import unnamed.Reciter;

/**
 * The service is the focus listener and also the completion and error listener of every
 * MediaPlayer it creates, so these callbacks drive pausing and advancing.
 */
public final class ContentPlayer extends BaseService implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Set in onCreate and cleared in onDestroy or onTaskRemoved. It is volatile so other threads
     * see the latest value.
     */
    public static volatile ContentPlayer instance;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    /**
     * True while focus is granted. startPlayback skips a new focus request while it is set, and
     * releaseAudioFocus clears it.
     */
    public final AtomicBoolean focusHeld = new AtomicBoolean(false);

    public final NoisyReceiver noisyReceiver = new NoisyReceiver(this, (byte) 3);
    public MediaPlayer mediaPlayer;

    public volatile Track currentTrack;
    public volatile PlaybackState2 playbackState = PlaybackState2.STOP;
    /**
     * Millisecond offset from MediaPlayer.getCurrentPosition. pausePlayback saves it and
     * startPlayback seeks to it. It is reset to 0 for a new track, on completion and on stop.
     */
    public volatile int position;
    public volatile int repeatMode;
    /**
     * When true, startPlayback puts 0 in the file path in place of the track's verse. wasRepeated
     * records that such a pass has just finished.
     */
    public boolean repeatSingle;
    public boolean wasRepeated;
    public volatile List<Track> playlist;

    /**
     * trackIndex points into the reciter list from playerRepo. playCounter counts plays of the
     * current track and is compared with playerRepo.playlistCounter.
     */
    public final AtomicInteger trackIndex = new AtomicInteger(0);
    public final AtomicInteger sequenceCounter = new AtomicInteger(1);
    public final AtomicInteger playCounter = new AtomicInteger(1);

    /**
     * Copy-on-write, so listeners can be added or removed while a notify loop is iterating.
     */
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    public PlayerStateManager playerRepo;
    /**
     * Set by onBind and onRebind, and cleared by onUnbind.
     */
    public final AtomicBoolean bound = new AtomicBoolean(false);
    public final PlayerBinder binder = new PlayerBinder();

    public final void startPlayback() {
        // The old player is released first, so at most one MediaPlayer is held. A null playlist or
        // currentTrack throws NullPointerException, so callers must set both first.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        mediaPlayer = null;
        List<Track> playlistLocal = this.playlist;
        Objects.requireNonNull(playlistLocal);
        Track srcLocal = Objects.requireNonNull(currentTrack);
        boolean focused;
        // Focus is requested only when it is not already held.
        if (!this.focusHeld.get()) {
            int focusResult;
            // API 26 and below use the listener-based focus request
            if (Build.VERSION.SDK_INT <= 26) {
                if (audioManager != null) {
                    focusResult = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } else {
                    // 0 equals AUDIOFOCUS_REQUEST_FAILED, so without an audio manager playback is
                    // refused.
                    focusResult = 0;
                }
            } else {
                AudioFocusRequest request = focusRequest;
                // The request is built once and cached, so releaseAudioFocus can abandon the same
                // object.
                if (request == null) {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(attributes)
                            .setAcceptsDelayedFocusGain(false)
                            .setOnAudioFocusChangeListener(this)
                            .build();
                    focusRequest = request;
                }
                if (audioManager != null) {
                    focusResult = audioManager.requestAudioFocus(request);
                } else {
                    focusResult = 0;
                }
            }
            focused = focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            focused = true;
        }
        this.focusHeld.set(focused);
        if (!focused) {
            // pausePlayback acts only when PLAYING. From PAUSE or STOP, only the error is
            // reported.
            pausePlayback();
            notifyPlaybackError(PlaybackError.AUDIO_FOCUS_NOT_GRANTED, null, null);
            return;
        }

        // Progress is reported only for a track's first play with the first reciter pass.
        // selectTrack sets playCounter to 1 and trackIndex to 0, so a new track reports here,
        // while repeats and reciter switches do not.
        if (this.playCounter.get() == 1 && this.trackIndex.get() == 0) {
            notifyProgress(playlistLocal.indexOf(srcLocal), srcLocal);
        }

        // Scans forward from trackIndex for the first selected reciter and fetches the list from
        // playerRepo on each step. Example: trackIndex 0 with only reciter 2 selected gives
        // trackIndex 2. If nothing from trackIndex on is selected, the index is left unchanged.
        for (int i = this.trackIndex.get(), size = this.playerRepo.loadContentReciters().size(); i < size; i++) {
            if (((Reciter) this.playerRepo.loadContentReciters().get(i)).selected) {
                this.trackIndex.set(i);
                break;
            }
        }

        int ayah = 0;
        // Example: for a track with verse 7, ayah is 7, but 0 while repeatSingle is set.
        if (!this.repeatSingle) {
            ayah = srcLocal.verse;
        }

        String sep = File.separator;
        int reciter = ((Reciter) this.playerRepo.loadContentReciters().get(this.trackIndex.get())).id;
        int kind = srcLocal.kind;

        // Builds a relative path. With reciter id 4 and "/" as separator it starts
        // "ArabicBanglaQuran/audio/4". appendPath then adds the kind and ayah with the given
        // separators, and ".mp3" ends it. The result is appended to the storage path below.
        StringBuilder pathBuilder = new StringBuilder("ArabicBanglaQuran");
        pathBuilder.append(sep).append("audio").append(sep).append(reciter);
        StringFormat.appendPath(pathBuilder, sep, kind, sep, ayah);
        String path2FileLocal = pathBuilder.append(".mp3").toString();

        File fileLocal = new File(StoragePaths.getStoragePath(this).concat(path2FileLocal));
        // Below Q the write permission is always checked. On Q and later it is checked only while
        // the app runs in legacy external storage mode. A denial pauses playback and reports an
        // error.
        boolean axistExtPath = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ? Environment.isExternalStorageLegacy() : true;
        if (axistExtPath) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {
                pausePlayback();
                notifyPlaybackError(PlaybackError.PERMISSION_DENIED, null, null);
                return;
            }
        }
        // On P and below, a file under the legacy directory is used when the primary one is
        // missing. On all versions, the player opens fileLocal.
        if (!fileLocal.exists() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            File legacyFile = new File(StoragePaths.getLegacyStoragePath(this).concat(path2FileLocal));
            if (legacyFile.exists()) {
                fileLocal = legacyFile;
            }
        }
        if (fileLocal.exists()) {
            try {
                // MediaPlayer.create returns null on failure. The null case becomes an
                // IOException, so it shares the catch below.
                MediaPlayer mediaPlayerLocal = MediaPlayer.create(getApplicationContext(), Uri.fromFile(fileLocal));
                if (mediaPlayerLocal != null) {
                    mediaPlayerLocal.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                    mediaPlayerLocal.start();
                    // Seeking to the saved offset resumes a paused track. A fresh track has offset
                    // 0.
                    mediaPlayerLocal.seekTo(this.position);
                    mediaPlayerLocal.setOnCompletionListener(this);
                    mediaPlayerLocal.setOnErrorListener(this);
                    mediaPlayer = mediaPlayerLocal;
                    // The previous state picks the notice. PAUSE reports resumed and STOP reports
                    // playing. When already PLAYING, as when onCompletion moves to the next
                    // reciter or repeats, nothing is sent.
                    if (playbackState == PlaybackState2.PAUSE) {
                        playbackState = PlaybackState2.PLAYING;
                        notifyResumed(srcLocal);
                    } else if (playbackState != PlaybackState2.PLAYING) {
                        playbackState = PlaybackState2.PLAYING;
                        notifyPlaying(srcLocal);
                    }
                } else {
                    throw new IOException("MediaPlayer: create failed!");
                }
            } catch (IOException e) {
                // A file the player could not open is deleted and reported like a missing file.
                fileLocal.delete();
                pausePlayback();
                notifyPlaybackError(PlaybackError.AUDIO_FILE_NOT_FOUND, srcLocal, currentItem());
            }
        } else {
            pausePlayback();
            notifyPlaybackError(PlaybackError.AUDIO_FILE_NOT_FOUND, srcLocal, currentItem());
        }
    }

    public final Reciter currentItem() {
        // Throws IndexOutOfBoundsException if trackIndex lies past the end of the reciter list.
        return (Reciter) this.playerRepo.loadContentReciters().get(this.trackIndex.get());
    }

    public final void notifyPlaybackError(PlaybackError eventType, Track track, Reciter item) {
        // Each listener is cast to ContentActivity. An exception ends the loop for the remaining
        // listeners and is dropped, and the other notify methods behave the same way.
        try {
            for (PlayerListener listener : this.listeners) {
                ((ContentActivity) listener).handlePlaybackError(eventType, track, item);
            }
        } catch (Exception e) {

        }
    }

    public final void notifyPaused(Track track) {
        try {
            for (PlayerListener listener : this.listeners) {
                ContentActivity activity = (ContentActivity) listener;
                // The play button is touched only while the activity's scope is active, as
                // ScopeChecks reports.
                if (ScopeChecks.isActive(activity.scope)) {
                    View playTrack = activity.playTrackButton;
                    playTrack.setSelected(false);
                }
            }
        } catch (Exception e) {

        }
    }

    public final void notifyPlaying(Track track) {
        try {
            for (PlayerListener listener : this.listeners) {
                ((ContentActivity) listener).updatePlayingTrack(track);
            }
        } catch (Exception e) {

        }
    }

    public final void notifyProgress(int currentIndex, Track track) {
        try {
            for (PlayerListener listener : this.listeners) {
                ((ContentActivity) listener).onVerseChanged(currentIndex, track, this.repeatSingle);
            }
        } catch (Exception e) {

        }
    }

    public final void notifyResumed(Track track) {
        try {
            for (PlayerListener listener : this.listeners) {
                ContentActivity activity = (ContentActivity) listener;
                if (ScopeChecks.isActive(activity.scope)) {
                    View playTrack = activity.playTrackButton;
                    playTrack.setSelected(true);
                }
            }
        } catch (Exception e) {

        }
    }

    public final void pausePlayback() {
        // Does nothing unless PLAYING. The offset is read after pausing and before focus is
        // released. currentTrack must not be null.
        if (this.playbackState != PlaybackState2.PLAYING) {
            return;
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        int i = 0;
        if (mediaPlayer != null) {
            i = mediaPlayer.getCurrentPosition();
        }
        this.position = i;
        this.playbackState = PlaybackState2.PAUSE;
        releaseAudioFocus();
        notifyPaused(Objects.requireNonNull(this.currentTrack));
    }

    public final void releaseAudioFocus() {
        // On API 27 and later only a request that was built can be abandoned. focusHeld is cleared
        // in every case, so the next startPlayback asks for focus again.
        if (Build.VERSION.SDK_INT <= 26) {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(this);
            }
        } else if (focusRequest != null && audioManager != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
        focusHeld.set(false);
    }

    public final void selectTrack(int index, boolean startJob) {
        // Ignored when stopped or when no playlist or current track is set. index must be within
        // the playlist, or get throws. Repeat flag, offset, reciter index and play count are reset
        // for the new track.
        if (this.playbackState == PlaybackState2.STOP) {
            return;
        }
        List<Track> items = this.playlist;
        if (items == null || this.currentTrack == null) {
            return;
        }
        repeatSingle = false;
        position = 0;
        currentTrack = items.get(index);
        trackIndex.set(0);
        this.playCounter.set(1);

        // When startJob is set or playback is running, the new track starts. When paused, only its
        // position is reported, and it starts later from offset 0.
        if (startJob || playbackState == PlaybackState2.PLAYING) {
            startPlayback();
        } else if (playbackState == PlaybackState2.PAUSE) {
            notifyProgress(index, Objects.requireNonNull(currentTrack));
        }
    }

    public final void stopPlayback() {
        PlaybackState2 playbackState = this.playbackState;
        PlaybackState2 playbackState2 = PlaybackState2.STOP;
        if (playbackState == playbackState2) {
            return;
        }
        releaseAudioFocus();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        mediaPlayer = null;
        this.position = 0;
        this.playbackState = playbackState2;
        // repeatMode is read before being reset, so listeners receive the old value. Clearing
        // playlist and currentTrack means startPlayback needs new ones before it can run again.
        int repeat = this.repeatMode;
        this.repeatMode = 0;
        this.playlist = null;
        this.currentTrack = null;

        try {
            for (PlayerListener listener : this.listeners) {
                ((ContentActivity) listener).resetPlayerControls(repeat);
            }
        } catch (Exception e) {

        }
    }

    public final void togglePlayback() {
        if (playbackState == PlaybackState2.STOP)
            return;
        if (playbackState == PlaybackState2.PLAYING) {
            pausePlayback();
            return;
        }
        // If the reciter at trackIndex is no longer selected, the offset and index go back to 0,
        // so startPlayback rescans from the first reciter.
        Reciter item = (Reciter) this.playerRepo.loadContentReciters().get(this.trackIndex.get());
        if (!item.selected) {
            this.position = 0;
            this.trackIndex.set(0);
        }
        startPlayback();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // -2 is AUDIOFOCUS_LOSS_TRANSIENT and -1 is AUDIOFOCUS_LOSS, and both pause. Any other
        // change, including regaining focus, is ignored, so playback never resumes on its own.
        if (focusChange != -2) {
            if (focusChange != -1)
                return;
            pausePlayback();
            return;
        }
        pausePlayback();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // getClass throws NullPointerException for a null intent.
        intent.getClass();
        super.onBind(intent);
        bound.set(true);
        return binder;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The same track is replayed with the next selected reciter after trackIndex. Once none is
        // left, the index goes back to 0 and the repeat logic below runs.
        this.position = 0;
        int trackIndex2 = this.trackIndex.incrementAndGet();
        for (int i = trackIndex2, size = this.playerRepo.loadContentReciters().size(); i < size; i++) {
            if (((Reciter) this.playerRepo.loadContentReciters().get(i)).selected) {
                this.trackIndex.set(i);
                startPlayback();
                return;
            }
        }
        this.trackIndex.set(0);

        // A 0-verse pass has just finished, so the flag is cleared and the same track plays again
        // with its real verse.
        if (this.repeatSingle) {
            this.repeatSingle = false;
            this.wasRepeated = true;
            startPlayback();
            return;
        }

        List<Track> playlist = this.playlist;
        Objects.requireNonNull(playlist);
        Track srcTrack2 = Objects.requireNonNull(this.currentTrack);
        AtomicInteger playlistCounter = this.playerRepo.playlistCounter;
        this.wasRepeated = false;

        // Example with playlistCounter 3: plays 1, 2 and 3 happen, then playCounter 3 >= 3 resets
        // it to 1 and moves to the next track, or stops after the last one. With playlistCounter 0
        // the same track is replayed each time.
        if (playlistCounter.get() != 0 && this.playCounter.get() >= playlistCounter.get()) {
            this.playCounter.set(1);
            if (playlist.indexOf(srcTrack2) >= playlist.size() -1) {
                stopPlayback();
                return;
            }
            this.currentTrack = playlist.get(playlist.indexOf(srcTrack2) + 1);
        } else {
            this.playCounter.incrementAndGet();
        }

        // The bismillah file plays first when the track that comes next opens a sura.
        if (this.repeatMode == 2) {
            int kind = this.currentTrack.kind;
            if (kind != 1 && kind != 9 && this.currentTrack.verse == 1 && !this.repeatSingle && !this.wasRepeated) {
                this.repeatSingle = true;
            }
        }
        startPlayback();
    }

    @Override
    public final void onCreate() {
        // The receiver registered here is unregistered in onDestroy or onTaskRemoved.
        super.onCreate();
        instance = this;
        PlayerStateManager mgr = PlayerStateManager.instanceHolder.getInstance(getApplication());
        playerRepo = mgr;
        Object audioMgr = getSystemService(Context.AUDIO_SERVICE);
        Objects.requireNonNull(audioMgr);
        audioManager = (AudioManager) audioMgr;
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(noisyReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // IllegalArgumentException is caught because onTaskRemoved may already have
            // unregistered the receiver.
            unregisterReceiver(noisyReceiver);
        } catch (IllegalArgumentException ignored) {}
        PlaybackState2 playbackState = this.playbackState;
        PlaybackState2 playbackState2 = PlaybackState2.STOP;
        // stopPlayback also releases focus and notifies listeners. The state is set to STOP either
        // way.
        if (playbackState != playbackState2) {
            stopPlayback();
        }
        this.playbackState = playbackState2;

        releaseAudioFocus();
        instance = null;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true tells MediaPlayer the error was handled, so onCompletion is not called
        // for it.
        pausePlayback();
        notifyPlaybackError(PlaybackError.MEDIA_ERROR, currentTrack, currentItem());
        return true;
    }

    @Override
    public final void onRebind(Intent intent) {
        // Called for new clients because onUnbind returns true.
        bound.set(true);
        super.onRebind(intent);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Cleanup runs only while instance is set, so it is not repeated after onDestroy. stopSelf
        // then ends the service.
        if (instance != null) {
            try {
                unregisterReceiver(noisyReceiver);
            } catch (IllegalArgumentException ignored) {}
            PlaybackState2 playbackState = this.playbackState;
            PlaybackState2 playbackState2 = PlaybackState2.STOP;
            if (playbackState != playbackState2) {
                stopPlayback();
            }
            this.playbackState = playbackState2;
            releaseAudioFocus();
            instance = null;
        }
        stopSelf();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind for later clients.
        bound.set(false);
        return true;
    }
}
