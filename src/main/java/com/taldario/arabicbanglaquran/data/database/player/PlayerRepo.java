/*
 * Keeps the audio player's persistent state in the "audioplayer" SharedPreferences: playlists, the
 * last-played position, two reciter selections, repeat settings, a base URL and an API key.
 * Reciters, content reciters, repeat settings, last played and playlists are each built lazily on
 * first access, with double-checked locking on a volatile field and a dedicated lock object.
 * Change listeners then debounce bursts of edits by cancelling and re-posting a runnable 300 ms
 * later on a main-looper Handler, so only the last edit in a burst runs. Playlists load in two
 * stages: readPlaylists turns preference data into plain playlists, and getPlaylists joins their
 * tracks with SurahRepo's surahs and the last-played record. Playlist and track events travel from
 * each Playlist to the shared PlaylistList through playlistItemsListener, and onTrackSelected
 * keeps currentPlaylist, currentTrack and the tracks' playing flags in step.
 */
package com.taldario.arabicbanglaquran.data.database.player;

import tasks.ContentRecitersChangedRunnable;
import tasks.RepeatChangedRunnable;

import H6.B_2;
import H6.H_2;
import H6.W_2;
import H6.q_2;

import model.LastPlayed;
import model.Playlist;
import model.PlaylistData;
import model.PlaylistList;
import model.Reciter;
import model.ReciterList;
import model.ReciterState;
import model.RepeatSettings;
import model.Track;
import model.TrackData;

import Z6.s_2;
import Z6.t_2;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.A_2;

import defaults.PlayerDefaults;

import j6.m_2;
import j6.o_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import np.NPFog;

import quran.SurahRepo;

import repository.IPlayerRepo;
import repository.LiveDataJob;
import repository.PlaylistsChangedRunnable;
import repository.RecitersChangedRunnable;
import repository.RecitersLiveDataJob;
import repository.SaveLastPlayedRunnable;

import surah.Surah;
import surah.SurahList;

public final class PlayerRepo implements IPlayerRepo {
    /**
     * Implemented in native-lib; getApiKey returns it whenever the stored "apikey" string is
     * empty.
     */
    @Override
    public native String getDefaultApiKey();

    /**
     * Implemented in native-lib; getApiKey and setApiKey use its UTF-8 bytes as the AES key.
     */
    public final native String getSecretKey();

    public static final Companion factory = new Companion();
    /**
     * Volatile so the unlocked first check in Companion.getInstance sees a fully published
     * instance.
     */
    public static volatile PlayerRepo instance;
    public final Application application;
    public final Handler handler;
    /**
     * currentPlaylist and currentTrack are assigned together under lastPlayedLock in
     * onTrackSelected, and both are cleared by saveLastPlayed(null).
     */
    public volatile Playlist currentPlaylist;
    public volatile Track currentTrack;
    /**
     * Highest playlist id seen by getPlaylists; createPlaylist increments it to number a new
     * playlist.
     */
    public volatile int lastPlaylistId;
    /**
     * Holds the raw list from readPlaylists first, then the joined list from getPlaylists.
     */
    public volatile PlaylistList playlists;
    /**
     * Set only after playlists holds the joined list, so a thread that reads true here also sees
     * the final list.
     */
    public volatile boolean playlistsLoaded;
    public volatile ReciterList reciterList;
    public volatile ReciterList contentReciterList;
    public volatile RepeatSettings repeatSettings;
    public final Object playlistsLock;
    public final Object lastPlayedLock;
    /**
     * Stays null until getLastPlayed runs; saveLastPlayed ignores calls while it is null.
     */
    public volatile LastPlayed lastPlayed;
    public final Object reciterListLock;
    public final Object contentRecitersLock;
    public final Object repeatLock;
    /**
     * Used only by postPlaylistsChanged, so clearing its callbacks cancels only a pending
     * playlists-changed run.
     */
    public final Handler mainHandler;
    public final PlaylistList.Listener playlistsListener;
    public final Playlist.Listener playlistItemsListener;
    public final ReciterList.Listener recitersListener;
    public final ReciterList.Listener contentRecitersListener;
    public final RepeatSettings.Listener repeatListener;
    public final AtomicInteger counter;
    public final AtomicBoolean ready;
    public final SharedPreferences preferences;
    public final s_2 json;

    static {
        // Runs at class initialisation, before either native method can be called; if the library
        // cannot be loaded, the class fails to initialise.
        System.loadLibrary("native-lib");
    }

    public PlayerRepo(Application app) {
        this.application = app;
        // Every Handler here is bound to the main looper, so the constructor may run on any thread
        // while the debounced runnables still run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.playlistsLock = new Object();
        this.lastPlayedLock = new Object();
        // Insertions, changes and removals in the shared playlist list all go to the same
        // debounced postPlaylistsChanged.
        this.playlistsListener = new PlaylistList.Listener() {
            @Override
            public final void onItemInserted(Playlist item, int index) {
                Intrinsics.checkNotNullParameter(item, "item");
                PlayerRepo.postPlaylistsChanged(PlayerRepo.this);
            }

            @Override
            public final void onItemChanged(Playlist item, int index, PlaylistList.Change change) {
                PlayerRepo.postPlaylistsChanged(PlayerRepo.this);
            }

            @Override
            public final void onItemRemoved(Playlist item, int index) {
                PlayerRepo.postPlaylistsChanged(PlayerRepo.this);
            }
        };
        this.playlistItemsListener = new Playlist.Listener() {
            @Override
            public final void onPlaylistChanged(Playlist playlist, Playlist.Change change) {
                Intrinsics.checkNotNullParameter(playlist, "playlist");
                // Only sort-order changes and renames are passed on to the list, as
                // PLAYLIST_UPDATED at the playlist's index; other playlist changes stop here.
                if (change != Playlist.Change.SORT_ORDER_CHANGED && change != Playlist.Change.PLAYLIST_RENAMED) {
                    return;
                }
                PlayerRepo repo = PlayerRepo.this;
                repo.getPlaylists().notifyItemChanged(repo.getPlaylists().indexOf(playlist), PlaylistList.Change.PLAYLIST_UPDATED);
            }

            @Override
            public final void onPlaylistRemoved(Playlist playlist) {
                Intrinsics.checkNotNullParameter(playlist, "playlist");
                // Removing the playlist that is currently playing resets the last-played record to
                // its empty state.
                if (playlist.equals(PlayerRepo.this.currentPlaylist)) {
                    PlayerRepo.this.saveLastPlayed(null);
                }
            }

            @Override
            public final void onTrackAdded(Playlist playlist, Track track, int index) {
                Intrinsics.checkNotNullParameter(playlist, "playlist");
                long currentTimeMillis = System.currentTimeMillis();
                // modifiedAt is written under the class-wide Playlist.LOCK, the same lock
                // onTrackRemoved takes for this field.
                ReentrantLock lock = Playlist.LOCK;
                lock.lock();
                try {
                    playlist.modifiedAt = currentTimeMillis;
                } finally {
                    lock.unlock();
                }
                PlayerRepo repo = PlayerRepo.this;
                repo.getPlaylists().notifyItemChanged(repo.getPlaylists().indexOf(playlist), PlaylistList.Change.PLAYLIST_ITEMS_UPDATED);
            }

            @Override
            public final void onTrackRemoved(Playlist playlist, Track track, int index) {
                Intrinsics.checkNotNullParameter(playlist, "playlist");
                Intrinsics.checkNotNullParameter(track, "track");
                // Last played is reset only when the removed track is the current track in the
                // current playlist; removing it from another playlist keeps the position.
                if (playlist.equals(PlayerRepo.this.currentPlaylist) && track.equals(PlayerRepo.this.currentTrack)) {
                    PlayerRepo.this.saveLastPlayed(null);
                }
                long currentTimeMillis = System.currentTimeMillis();
                ReentrantLock lock = Playlist.LOCK;
                lock.lock();
                try {
                    playlist.modifiedAt = currentTimeMillis;
                } finally {
                    lock.unlock();
                }
                PlayerRepo.this.getPlaylists().notifyItemChanged(PlayerRepo.this.getPlaylists().indexOf(playlist), PlaylistList.Change.PLAYLIST_ITEMS_UPDATED);
            }

            @Override
            public final void onTrackSelected(Playlist playlist, Track track) {
                Intrinsics.checkNotNullParameter(playlist, "playlist");
                Intrinsics.checkNotNullParameter(track, "track");
                PlayerRepo repo = PlayerRepo.this;
                // Both fields change inside one lock hold, so code holding lastPlayedLock never
                // sees the new playlist paired with the old track.
                synchronized (repo.lastPlayedLock) {
                    repo.currentPlaylist = playlist;
                    repo.currentTrack = track;
                }
                // Clear the playing flag of the previously playing track.
                Iterator<Playlist> iterator = PlayerRepo.this.getPlaylists().items.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                Track previousTrack = null;
                int found = 0;
                Playlist previousPlaylist = null;
                // Each playlist's inner loop stops at the first playing track and clears it; the
                // last track cleared is remembered so its playlist can be notified after the scan.
                while (iterator.hasNext()) {
                    Playlist next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    for (Track candidate : (ArrayList<Track>) next.tracks) {
                        if (candidate.playing) {
                            candidate.playing = false;
                            previousPlaylist = next;
                            found = 1;
                            previousTrack = candidate;
                            break;
                        }
                        if (found != 0) {
                            break;
                        }
                    }
                }
                if (previousTrack != null && previousPlaylist != null) {
                    previousPlaylist.notifyTrackChanged(previousTrack);
                }
                // The flag is set after the scan, so reselecting the track that is already playing
                // clears it in the loop and then sets it again here.
                track.playing = true;
                playlist.notifyTrackChanged(track);
            }
        };
        this.reciterListLock = new Object();
        // Each reciter-type listener owns its Handler, so removeCallbacksAndMessages(null) cancels
        // only that listener's pending run and never another's.
        this.recitersListener = new ReciterList.Listener() {
            // Debounces bursts of changes into a single save.
            public final Handler debounceHandler = new Handler(Looper.getMainLooper());

            @Override
            public final void onChanged() {
                // Debounce: with changes at 0, 100 and 250 ms, the first two posts are cancelled
                // and one RecitersChangedRunnable runs at about 550 ms.
                debounceHandler.removeCallbacksAndMessages(null);
                debounceHandler.postDelayed(new RecitersChangedRunnable(0, PlayerRepo.this), 300L);
            }
        };
        this.contentRecitersLock = new Object();
        this.contentRecitersListener = new ReciterList.Listener() {
            // Debounces bursts of changes into a single save.
            public final Handler debounceHandler = new Handler(Looper.getMainLooper());

            @Override
            public final void onChanged() {
                debounceHandler.removeCallbacksAndMessages(null);
                // Same debounce as recitersListener, but it posts ContentRecitersChangedRunnable
                // for the content reciter list.
                debounceHandler.postDelayed(new ContentRecitersChangedRunnable(2, PlayerRepo.this), 300L);
            }
        };
        this.repeatLock = new Object();
        this.repeatListener = new RepeatSettings.Listener() {
            // Debounces bursts of changes into a single save.
            public final Handler debounceHandler = new Handler(Looper.getMainLooper());

            @Override
            public final void onChanged() {
                debounceHandler.removeCallbacksAndMessages(null);
                // Same 300 ms debounce, applied to repeat-setting changes.
                debounceHandler.postDelayed(new RepeatChangedRunnable(1, PlayerRepo.this), 300L);
            }
        };
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.counter = new AtomicInteger(1);
        this.ready = new AtomicBoolean(true);
        // Mode 0 is Context.MODE_PRIVATE; every key this class reads or writes lives in this one
        // preferences file.
        SharedPreferences sharedPreferences = app.getSharedPreferences("audioplayer", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
        this.json = t_2.a(new B_2(1));
    }

    /**
     * Called by playlistsListener for every list event; each call cancels the previous pending
     * run, so a burst of playlist edits yields a single PlaylistsChangedRunnable 300 ms after the
     * last one.
     */
    public static final void postPlaylistsChanged(PlayerRepo repo) {
        Handler mainHandler = repo.mainHandler;
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new PlaylistsChangedRunnable(0, repo), 300L);
    }

    @Override // IPlayerRepo
    public final AtomicInteger getCounter() {
        return this.counter;
    }

    public final String getBaseUrl() {
        List<ReciterState> reciters = PlayerDefaults.RECITERS;
        // The non-null default guarantees the checkNotNull below holds when no "baseurl" key is
        // stored.
        String string = this.preferences.getString("baseurl", "https://media.example/audio/audio_v7/");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final void setBaseUrl(String str) {
        // Writes only on a real change; apply queues the write, and the following commit writes
        // the same edit synchronously before returning.
        if (!getBaseUrl().equals(str)) {
            SharedPreferences.Editor editorEdit = this.preferences.edit();
            editorEdit.putString("baseurl", str);
            editorEdit.apply();
            editorEdit.commit();
        }
    }

    /**
     * Reverses setApiKey: the stored string is Base64-decoded, then AES-decrypted with the native
     * secret key, and the plaintext is returned as UTF-8.
     */
    public final String getApiKey() {
        try {
            String string = this.preferences.getString("apikey", "");
            Intrinsics.checkNotNull(string);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = string.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // No key has been stored (or an empty one was), so the native default is returned and
            // no decryption is attempted.
            if (bytes.length == 0) {
                return getDefaultApiKey();
            }
            String secretKey = getSecretKey();
            Intrinsics.checkNotNullParameter(secretKey, "key");
            byte[] keyBytes = secretKey.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            // Mode 2 is Cipher.DECRYPT_MODE; init throws unless the secret key's UTF-8 bytes are
            // 16, 24 or 32 long, as AES requires.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(...)");
            cipher.init(2, secretKeySpec);
            // Flag 0 is Base64.DEFAULT, the same flag setApiKey encodes with.
            byte[] bytesDecode = Base64.decode(bytes, 0);
            byte[] decrypted = cipher.doFinal(bytesDecode);
            Intrinsics.checkNotNullExpressionValue(decrypted, "doFinal(...)");
            return new String(decrypted, charset);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the reciter list once: reads the reciters.json asset, applies the saved "reciters"
     * selections, then attaches recitersListener; later calls return the same list without
     * locking.
     */
    @Override // IPlayerRepo
    public final ReciterList getReciters() {
        try {
            if (this.reciterList == null) {
                synchronized (this.reciterListLock) {
                    if (this.reciterList == null) {
                        InputStream inputStreamOpen = this.application.getAssets().open("reciters.json");
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        String text;
                        try {
                            // The reader is closed in finally, so the asset stream is released
                            // even if reading fails.
                            text = q_2.h(bufferedReader);
                        } finally {
                            bufferedReader.close();
                        }
                        ReciterList reciters = new ReciterList();
                        s_2 format = this.json;
                        format.getClass();
                        reciters.addAll(format.a(new ArrayListSerializer<>(Reciter.Companion.serializer()), text));
                        // A list of zero or one reciter skips the m_2.t call made with the id
                        // comparator.
                        if (reciters.size() > 1) {
                            m_2.t(reciters, new ReciterListIdComparator());
                        }
                        // With no saved "reciters" string, the selections come from
                        // PlayerDefaults.RECITERS instead.
                        String string = this.preferences.getString("reciters", null);
                        List states = PlayerDefaults.RECITERS;
                        if (string != null) {
                            s_2 savedFormat = this.json;
                            savedFormat.getClass();
                            states = (List) savedFormat.a(new ArrayListSerializer<>(ReciterState.Companion.serializer()), string);
                        }
                        Iterator<Reciter> it = reciters.iterator();
                        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                        while (it.hasNext()) {
                            Reciter next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            Reciter reciter = next;
                            // Selections can only turn a reciter on, never off: if the asset has
                            // ids 1, 2 and 3 and the states are {1, true} and {3, false}, reciter
                            // 1 becomes selected and reciter 3 keeps the value it had from the
                            // asset.
                            for (ReciterState state : (List<ReciterState>) states) {
                                if (reciter.id == state.id && state.selected) {
                                    reciter.selected = true;
                                }
                            }
                        }
                        this.reciterList = reciters;
                        ReciterList loaded = this.reciterList;
                        if (loaded == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reciterList");
                            throw null;
                        }
                        // The listener is added only after the list is filled and flagged, so
                        // loading itself does not schedule a save.
                        loaded.addListener(this.recitersListener);
                    }
                }
            }
            ReciterList result = this.reciterList;
            if (result != null) {
                return result;
            }
            Intrinsics.throwUninitializedPropertyAccessException("reciterList");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // IPlayerRepo
    public final LastPlayed getLastPlayed() {
        synchronized (this.lastPlayedLock) {
            LastPlayed current = this.lastPlayed;
            if (current != null) {
                if (current != null) {
                    return current;
                }
                Intrinsics.throwUninitializedPropertyAccessException("lastPlayed");
                throw null;
            }
            String string = this.preferences.getString("lastplayed", null);
            if (string == null) {
                // With no saved record, five -1 values form the "nothing played" state that
                // saveLastPlayed(null) also restores.
                this.lastPlayed = new LastPlayed(-1, -1, -1, -1, -1);
            } else {
                s_2 format = this.json;
                format.getClass();
                this.lastPlayed = (LastPlayed) format.a(LastPlayed.Companion.serializer(), string);
            }
            LastPlayed loaded = this.lastPlayed;
            if (loaded != null) {
                return loaded;
            }
            Intrinsics.throwUninitializedPropertyAccessException("lastPlayed");
            throw null;
        }
    }

    /**
     * First loading stage: turns the stored "playlists" JSON, or the defaults, into Playlist
     * objects with bare Track entries, without surah data or listeners.
     */
    public final PlaylistList readPlaylists() {
        if (this.playlists == null) {
            synchronized (this.playlistsLock) {
                if (this.playlists == null) {
                    String string = this.preferences.getString("playlists", null);
                    List list;
                    if (string == null) {
                        // With nothing saved, the list comes from PlayerDefaults.PLAYLISTS through
                        // o_2.J.
                        list = o_2.J(PlayerDefaults.PLAYLISTS);
                    } else {
                        s_2 format = this.json;
                        format.getClass();
                        KSerializer serializer = PlaylistData.Companion.serializer();
                        list = (List) format.a(new ArrayListSerializer<>(serializer), string);
                    }
                    // The "All" playlist holds every surah, 1 to 114.
                    ArrayList<TrackData> allTracks = new ArrayList<>();
                    // The loop bound 115 is exclusive, so the "All" playlist gets 114 entries,
                    // surahs 1 to 114, each stamped with the current time.
                    for (int surahId = 1; surahId < 115; surahId++) {
                        long currentTimeMillis = System.currentTimeMillis();
                        allTracks.add(new TrackData(surahId, 0, currentTimeMillis));
                    }
                    Object companion = PlaylistData.Companion;
                    List<ReciterState> reciters = PlayerDefaults.RECITERS;
                    // The "All" playlist with id 1 is rebuilt and put at index 0 on every cold
                    // load, ahead of the saved or default playlists.
                    list.add(0, new PlaylistData(1, "All", 0L, allTracks, 0L, 0));
                    PlaylistList result = new PlaylistList();
                    for (PlaylistData data : (List<PlaylistData>) list) {
                        ArrayList tracks = new ArrayList<>();
                        // Each stored entry becomes a Track that keeps the entry's id, progress
                        // and addedAt.
                        for (TrackData entry : data.tracks) {
                            int id = entry.id;
                            long progress = entry.progress;
                            Track track = new Track(id, progress);
                            track.addedAt = entry.addedAt;
                            tracks.add(track);
                        }
                        Object lock = Playlist.LOCK;
                        int id = data.id;
                        String name = data.name;
                        long createdAt = data.createdAt;
                        long modifiedAt = data.modifiedAt;
                        int sortOrder = data.sortOrder;
                        result.add(new Playlist(id, name, createdAt, modifiedAt, sortOrder, tracks));
                    }
                    this.playlists = result;
                }
            }
            PlaylistList stored = this.playlists;
            if (stored == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playlists");
                throw null;
            }
            return stored;
        }
        PlaylistList stored = this.playlists;
        if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playlists");
            throw null;
        }
        return stored;
    }

    /**
     * Second loading stage: copies each playlist from readPlaylists, keeps only tracks that match
     * a surah, restores the playing flag and attaches listeners, then swaps the result into
     * playlists.
     */
    public final PlaylistList getPlaylists() {
        if (!this.playlistsLoaded) {
            synchronized (this.playlistsLock) {
                if (!this.playlistsLoaded) {
                    PlaylistList loaded = new PlaylistList();
                    PlaylistList stored = readPlaylists();
                    SurahList surahs = ((SurahRepo) SurahRepo.factory.getInstance(this.application)).getSurahs();
                    Iterator it = stored.iterator();
                    while (it.hasNext()) {
                        Playlist source = (Playlist) it.next();
                        // Tracks the maximum id, so with stored ids 1, 2 and 5, createPlaylist
                        // next assigns 6.
                        if (this.lastPlaylistId < source.id) {
                            this.lastPlaylistId = source.id;
                        }
                        ArrayList tracks = new ArrayList<>();
                        Playlist playlist = new Playlist(source.id, source.name, source.createdAt, source.modifiedAt, source.sortOrder, tracks);
                        // The outer loop runs over surahs, so the copied tracks follow surah-list
                        // order; a track whose id matches no surah is dropped, and the break keeps
                        // one track per surah.
                        Iterator it2 = surahs.iterator();
                        while (it2.hasNext()) {
                            Surah surah = (Surah) it2.next();
                            for (Track track : (ArrayList<Track>) source.tracks) {
                                if (source.lastAddedAt < track.addedAt) {
                                    source.lastAddedAt = track.addedAt;
                                }
                                if (track.id == surah.id) {
                                    Track copy = new Track(track.id, track.progress);
                                    LastPlayed last = getLastPlayed();
                                    // The track is flagged as playing only when both the playlist
                                    // id and the surah id match the last-played record.
                                    if (last.playlistId == source.id && last.surahId == track.id) {
                                        copy.playing = true;
                                    }
                                    copy.surah = surah;
                                    copy.addedAt = track.addedAt;
                                    tracks.add(copy);
                                    break;
                                }
                            }
                        }
                        // Sorting runs once, after every matched track has been added.
                        playlist.sortTracks();
                        int playlistId = playlist.id;
                        List<ReciterState> reciters = PlayerDefaults.RECITERS;
                        // Keeps playlist 2's name in sync with its string resource.
                        if (playlistId == 2) {
                            String name = playlist.name;
                            Resources resources = this.application.getResources();
                            int nameId = NPFog.d(2111433818);
                            if (!name.equals(resources.getString(nameId))) {
                                String string = this.application.getResources().getString(nameId);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                playlist.rename(string);
                            }
                        }
                        // Listeners are attached only after the copy is complete, so the rename
                        // above and the adds here raise no events and schedule no save.
                        playlist.addListener(this.playlistItemsListener);
                        loaded.add(playlist);
                    }
                    // The comparator and playlistsListener are set after all playlists are added,
                    // so the load does not trigger postPlaylistsChanged.
                    loaded.setComparator(new PlaylistNameComparator());
                    loaded.addListener(this.playlistsListener);
                    // playlists is assigned before playlistsLoaded becomes true; the fast path
                    // relies on this order to see the joined list.
                    this.playlists = loaded;
                    this.playlistsLoaded = true;
                }
            }
            PlaylistList result = this.playlists;
            if (result != null) {
                return result;
            }
            Intrinsics.throwUninitializedPropertyAccessException("playlists");
            throw null;
        }
        PlaylistList result = this.playlists;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlists");
        throw null;
    }

    /**
     * Same load as getReciters, but it reads the "contentreciters" preference, uses
     * ReciterIdComparator and attaches contentRecitersListener, and it holds a separate list, so
     * the two selections change independently.
     */
    @Override // IPlayerRepo
    public final ReciterList getContentReciters() {
        try {
            if (this.contentReciterList == null) {
                synchronized (this.contentRecitersLock) {
                    if (this.contentReciterList == null) {
                        InputStream inputStreamOpen = this.application.getAssets().open("reciters.json");
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStreamOpen));
                        String text;
                        try {
                            text = q_2.h(bufferedReader);
                        } finally {
                            bufferedReader.close();
                        }
                        ReciterList reciters = new ReciterList();
                        s_2 format = this.json;
                        format.getClass();
                        reciters.addAll(format.a(new ArrayListSerializer<>(Reciter.Companion.serializer()), text));
                        if (reciters.size() > 1) {
                            m_2.t(reciters, new ReciterIdComparator());
                        }
                        String string = this.preferences.getString("contentreciters", null);
                        List list = PlayerDefaults.RECITERS;
                        if (string != null) {
                            s_2 savedFormat = this.json;
                            savedFormat.getClass();
                            list = (List) savedFormat.a(new ArrayListSerializer<>(ReciterState.Companion.serializer()), string);
                        }
                        Iterator it = reciters.iterator();
                        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                        while (it.hasNext()) {
                            Object next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            Reciter reciter = (Reciter) next;
                            Iterator it2 = list.iterator();
                            while (it2.hasNext()) {
                                ReciterState state = (ReciterState) it2.next();
                                // As in getReciters, a matching selected state can only set
                                // selected to true.
                                if (reciter.id == state.id && state.selected) {
                                    reciter.selected = true;
                                }
                            }
                        }
                        this.contentReciterList = reciters;
                        ReciterList loaded = this.contentReciterList;
                        if (loaded == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contentReciterList");
                            throw null;
                        }
                        loaded.addListener(this.contentRecitersListener);
                    }
                }
            }
            ReciterList result = this.contentReciterList;
            if (result != null) {
                return result;
            }
            Intrinsics.throwUninitializedPropertyAccessException("contentReciterList");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lazily builds the repeat settings from "repeat" (default 2), "repeatsurah" (default 1) and
     * "repeatverse" (default 1), then attaches repeatListener once.
     */
    @Override // IPlayerRepo
    public final RepeatSettings getRepeat() {
        if (this.repeatSettings == null) {
            synchronized (this.repeatLock) {
                if (this.repeatSettings == null) {
                    this.repeatSettings = new RepeatSettings(new AtomicInteger(this.preferences.getInt("repeat", 2)), new AtomicInteger(this.preferences.getInt("repeatsurah", 1)), new AtomicInteger(this.preferences.getInt("repeatverse", 1)));
                    RepeatSettings settings = this.repeatSettings;
                    if (settings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repeat");
                        throw null;
                    }
                    settings.addListener(this.repeatListener);
                }
            }
        }
        RepeatSettings result = this.repeatSettings;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repeat");
        throw null;
    }

    /**
     * Replaces the in-memory record at once and debounces the persistence: pending posts on
     * handler are cancelled, and one SaveLastPlayedRunnable runs 300 ms after the latest call.
     */
    @Override // IPlayerRepo
    public final void saveLastPlayed(final LastPlayed value) {
        this.handler.removeCallbacksAndMessages(null);
        // A save that arrives before getLastPlayed has ever loaded the record is dropped; the
        // pending-post removal above has still taken effect.
        if (this.lastPlayed == null) {
            return;
        }
        synchronized (this.lastPlayedLock) {
            // A null value means "stop": the current playlist and track are cleared, and the five
            // -1 placeholder values replace the record.
            if (value == null) {
                this.currentPlaylist = null;
                this.currentTrack = null;
            }
            this.lastPlayed = value == null ? new LastPlayed(-1, -1, -1, -1, -1) : value;
        }
        LastPlayed current = getLastPlayed();
        int playlistId = current.playlistId;
        int trackIndex = current.trackIndex;
        int surahId = current.surahId;
        int verse = current.verse;
        int position = current.position;
        // The runnable receives a new LastPlayed built from the current record's five values
        // rather than the record itself.
        LastPlayed copy = new LastPlayed(playlistId, trackIndex, surahId, verse, position);
        this.handler.postDelayed(new SaveLastPlayedRunnable(this, copy), 300L);
    }

    /**
     * Returns a new A_2 straight away, after handing it, this repo and a LiveDataJob to D6.i_2.g.
     */
    @Override // IPlayerRepo
    public final A_2 getLiveData() {
        final A_2 liveData = new A_2();
        O6.c_2 defaultDispatcher = W_2.a;
        D6.i_2.g(H_2.a(O6.b_2.v), null, new LiveDataJob(liveData, this, null), 3);
        return liveData;
    }

    /**
     * If reciterList is not loaded yet, the work goes to a RecitersLiveDataJob through D6.i_2.g;
     * otherwise the loaded list is passed directly to j on the new A_2.
     */
    public final A_2 getRecitersLiveData() {
        final A_2 liveData = new A_2();
        if (this.reciterList == null) {
            O6.c_2 defaultDispatcher = W_2.a;
            D6.i_2.g(H_2.a(O6.b_2.v), null, new RecitersLiveDataJob(liveData, this, null), 3);
            return liveData;
        }
        ReciterList reciters = this.reciterList;
        if (reciters != null) {
            liveData.j(reciters);
            return liveData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reciterList");
        throw null;
    }

    /**
     * getPlaylists runs first, so lastPlaylistId already holds the highest stored id before it is
     * incremented.
     */
    public final Playlist createPlaylist(String name) {
        Object lock = Playlist.LOCK;
        getPlaylists();
        this.lastPlaylistId++;
        int id = this.lastPlaylistId;
        long createdAt = System.currentTimeMillis();
        long modifiedAt = System.currentTimeMillis();
        ArrayList tracks = new ArrayList<>();
        // A new playlist starts with no tracks, sortOrder 3, and equal creation and modification
        // times taken from two clock reads.
        Playlist playlist = new Playlist(id, name, createdAt, modifiedAt, 3, tracks);
        playlist.addListener(this.playlistItemsListener);
        // The listener is attached before the add, so later track edits reach the list; the add
        // itself triggers onItemInserted and so a debounced playlists-changed run.
        getPlaylists().add(playlist);
        return playlist;
    }

    public final void setApiKey(String apiKey) {
        try {
            Intrinsics.checkNotNullParameter(apiKey, "apiKey");
            // Compares against getApiKey, which returns the native default when nothing is stored,
            // so setting the default in that state writes nothing.
            if (Intrinsics.areEqual(getApiKey(), apiKey)) {
                return;
            }
            SharedPreferences.Editor editorEdit = this.preferences.edit();
            String secretKey = getSecretKey();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = apiKey.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            Intrinsics.checkNotNullParameter(secretKey, "key");
            byte[] keyBytes = secretKey.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE; the ciphertext is Base64-encoded with DEFAULT flags,
            // which is the form getApiKey decodes.
            cipher.init(1, secretKeySpec);
            byte[] encoded = Base64.encode(cipher.doFinal(bytes), 0);
            Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
            editorEdit.putString("apikey", new String(encoded, charset));
            editorEdit.apply();
            editorEdit.commit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Double-checked creation: the application argument is used only by the call that builds
         * the instance, and later calls return the existing one whatever they pass.
         */
        public final IPlayerRepo getInstance(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            if (PlayerRepo.instance != null) {
                PlayerRepo playerRepo = PlayerRepo.instance;
                if (playerRepo != null) {
                    return playerRepo;
                }
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
            synchronized (this) {
                if (PlayerRepo.instance == null) {
                    PlayerRepo.instance = new PlayerRepo(application);
                }
                PlayerRepo playerRepo2 = PlayerRepo.instance;
                if (playerRepo2 != null) {
                    return playerRepo2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
        }
    }
}
