/*
 * Keeps the bookmark playlists in memory and saves them to the "bookmarks" shared preferences. The
 * collection is loaded lazily on the first getCollections call. It comes from the saved JSON if
 * present, else from the legacy "bookmark" preference, else a single default playlist.
 * getCollections attaches listeners to the collection and each playlist, and createCollection does
 * the same for new playlists. Every change then calls notifyChanged, which resets a 300 ms timer
 * on the main thread before the posted runnable runs. The lock field guards loading here, and it
 * also guards SaveCollectionsJob's serialization of the same collection.
 */
package com.taldario.arabicbanglaquran.data.database.bookmarks;

import tasks.SaveRunnable;

import playlists.MutablePlaylistCollection;
import playlists.Playlist;
import playlists.PlaylistCollection;
import playlists.PlaylistItem;

import preferences.PreferenceStoreProvider;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkRepo {

    public static final Companion Companion = new Companion();
    /**
     * Singleton set once by Companion.getInstance; volatile so the unlocked fast-path read sees a
     * fully published instance.
     */
    public static volatile BookmarkRepo instance;

    /**
     * Holds the highest playlist id seen, so incrementAndGet yields the next unused id; raised on
     * load in getCollections.
     */
    public final AtomicInteger idCounter;
    public final Application application;
    /**
     * Bound to the main looper, so the debounced save runnable is posted to and runs on the main
     * thread.
     */
    public final Handler handler;
    /**
     * Same scheme as idCounter, but for the playlist order values.
     */
    public final AtomicInteger orderCounter;
    public final Gson gson;
    public final SharedPreferences preferences;
    /**
     * Shared monitor that serializes lazy loading with SaveCollectionsJob's JSON write of the
     * collection.
     */
    public final Object lock;
    public final PlaylistCollection.Listener collectionsListener;
    public final Playlist.Listener playlistListener;

    /**
     * Null until getCollections loads it; volatile for the double-checked read there.
     */
    public volatile MutablePlaylistCollection collections;

    /**
     * Only builds state and reads nothing from storage; the collection loads later, on the first
     * getCollections call.
     */
    public BookmarkRepo(Application application) {
        this.application = application;
        this.idCounter = new AtomicInteger(0);
        this.orderCounter = new AtomicInteger(0);
        // Each collection-level event, whether a playlist is added, removed or changed, or the
        // whole collection changes, just restarts the debounced save.
        this.collectionsListener = new PlaylistCollection.Listener() {
            @Override
            public final void onCollectionsChanged(PlaylistCollection collections, PlaylistCollection.ChangeInfo changeInfo) {
                Intrinsics.checkNotNullParameter(collections, "collections");
                BookmarkRepo.notifyChanged(BookmarkRepo.this);
            }

            @Override
            public final void onPlaylistAdded(Playlist playlist, int index) {
                BookmarkRepo.notifyChanged(BookmarkRepo.this);
            }

            @Override
            public final void onPlaylistRemoved(Playlist playlist, int index) {
                BookmarkRepo.notifyChanged(BookmarkRepo.this);
            }

            @Override
            public final void onPlaylistChanged(Playlist changedItem, int index, PlaylistCollection.ChangeInfo changeInfo) {
                Intrinsics.checkNotNullParameter(changedItem, "changedItem");
                BookmarkRepo.notifyChanged(BookmarkRepo.this);
            }
        };
        // Attached to every playlist so item additions and removals also restart the debounced
        // save.
        this.playlistListener = new Playlist.Listener() {
            @Override
            public final void onItemAdded(Playlist playlist, PlaylistItem item) {
                Intrinsics.checkNotNullParameter(playlist, "playlist");
                BookmarkRepo.notifyChanged(BookmarkRepo.this);
            }

            @Override
            public final void onItemRemoved(Playlist playlist, PlaylistItem item) {
                Intrinsics.checkNotNullParameter(playlist, "playlist");
                BookmarkRepo.notifyChanged(BookmarkRepo.this);
            }
        };
        this.handler = new Handler(Looper.getMainLooper());
        // Mode 0 is Context.MODE_PRIVATE; the "collections" key in this file is where the
        // serialized playlists live.
        this.preferences = application.getSharedPreferences("bookmarks", 0);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.b();
        this.gson = gsonBuilder.create();
        this.lock = new Object();
    }


    // Debounces saving: only the last change within 300 ms triggers a write.
    public static final void notifyChanged(BookmarkRepo repo) {
        Handler handler = repo.handler;
        // The null token clears every pending callback on this handler, so each new change cancels
        // the previous countdown; the handler is used only for this in the shown code.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new SaveRunnable(0, repo), 300L);
    }

    /**
     * Takes the next id and order from the counters, e.g. a loaded maximum id of 5 gives id 6. It
     * throws if getCollections has never loaded the collection.
     */
    public final Playlist createCollection(String name) {
        Playlist result = new Playlist(this.idCounter.incrementAndGet(), this.orderCounter.incrementAndGet(), System.currentTimeMillis(), System.currentTimeMillis(), name, new ArrayList());
        // The listener is attached before the playlist is added, so its later item changes are
        // saved.
        result.addListener(this.playlistListener);
        MutablePlaylistCollection collections = this.collections;
        if (collections != null) {
            collections.addPlaylist(result);
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("collections");
        throw null;
    }

    /**
     * Scans every playlist without stopping early, so a duplicate id returns the last match. It
     * throws if no playlist matches or the collection is not loaded.
     */
    public final Playlist getCollectionById(int id) {
        PlaylistCollection collections = this.collections;
        if (collections != null) {
            Playlist result = null;
            for (Playlist playlist : collections.getPlaylists()) {
                if (playlist.getId() == id) {
                    result = playlist;
                }
            }
            Intrinsics.checkNotNull(result);
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("collections");
        throw null;
    }

    /**
     * Double-checked lazy load: the unlocked null check avoids the lock after the first call, and
     * the check inside the lock stops two threads from loading twice.
     */
    public final MutablePlaylistCollection getCollections() {
        if (this.collections == null) {
            synchronized (this.lock) {
                if (this.collections == null) {
                    MutablePlaylistCollection loaded = loadCollections();
                    Iterator<Playlist> iterator = loaded.getPlaylists().iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        Playlist playlist = (Playlist) next;
                        // Raising the counters to the loaded maxima keeps createCollection from
                        // reusing an id; loaded ids 1, 2 and 5 make the next id 6.
                        if (playlist.getId() > this.idCounter.get()) {
                            this.idCounter.set(playlist.getId());
                        }
                        if (playlist.getOrder() > this.orderCounter.get()) {
                            this.orderCounter.set(playlist.getOrder());
                        }
                        playlist.addListener(this.playlistListener);
                    }
                    // Listeners are attached before the field is published, so no change made
                    // through the returned collection goes unsaved.
                    loaded.addListener(this.collectionsListener);
                    this.collections = loaded;
                }
            }
        }
        MutablePlaylistCollection current = this.collections;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("collections");
        throw null;
    }

    /**
     * Tries the saved JSON first, then the legacy bookmarks, then a one-playlist default;
     * listeners are attached by the caller, not here.
     */
    public final MutablePlaylistCollection loadCollections() {
        Object fromJson;
        String string = this.preferences.getString("collections", null);
        if (string == null) {
            // Nothing saved yet: migrate the bookmarks kept by the legacy preference store.
            String bookmarks = ((PreferenceStoreProvider) PreferenceStoreProvider.Companion.getInstance(this.application)).getString("bookmark", "");
            // The legacy store's default is an empty string, so an empty value means no legacy
            // bookmarks and goes to the default.
            if (bookmarks.length() != 0) {
                try {
                    Object parsed = this.gson.fromJson(bookmarks, new BookmarkListTypeToken().getType());
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    List<Playlist> list = (List<Playlist>) parsed;
                    MutablePlaylistCollection collection = new MutablePlaylistCollection();
                    // Sorting ascending by order and then reversing gives descending order; old
                    // orders 2, 5 and 9 come out as 9, 5, 2.
                    Iterator<Playlist> iterator = CollectionsKt.asReversed(CollectionsKt.sortedWith(list, new OrderComparator<>())).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        int nextIndex = index + 1;
                        Playlist oldPlaylist = iterator.next();
                        ArrayList<PlaylistItem> playListItems = new ArrayList<>();
                        long created = oldPlaylist.getCreated() == 0L ? index : oldPlaylist.getCreated();
                        // Each migrated playlist gets id index+1 and order index, so the old
                        // order-9 playlist becomes id 1 with order 0. A zero created time falls
                        // back to the index, and a zero modified time falls back to created.
                        Playlist playlist = new Playlist(nextIndex, index, created, oldPlaylist.getModified() == 0L ? created : oldPlaylist.getModified(), oldPlaylist.getName(), playListItems);
                        // Items are copied in reverse and their positions rewritten from 0; old
                        // items a, b, c become c, b, a with positions 0, 1, 2.
                        Iterator<PlaylistItem> itemIterator = CollectionsKt.asReversed(oldPlaylist.getItems()).iterator();
                        int position = 0;
                        while (itemIterator.hasNext()) {
                            PlaylistItem originData = itemIterator.next();
                            originData.setPosition(position);
                            playListItems.add(originData);
                            position++;
                        }
                        collection.addPlaylist(playlist);
                        index = nextIndex;
                    }
                    return collection;
                } catch (o_2 unused) {
                }
            }
            MutablePlaylistCollection defaults = new MutablePlaylistCollection();
            // Fallback holding one empty playlist with id 1, order 0 and a fixed Bengali name.
            defaults.addPlaylist(new Playlist(1, 0, System.currentTimeMillis(), System.currentTimeMillis(), "পছন্দ", new ArrayList()));
            return defaults;
        }
        // Path for previously saved data, read back from the JSON stored under "collections".
        Object result = this.gson.b(MutablePlaylistCollection.class, string);
        Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
        fromJson = result;
        return (MutablePlaylistCollection) fromJson;
    }

    public static final class Companion {
        /**
         * Double-checked singleton locked on the Companion; the application from the first call is
         * kept and later arguments are ignored.
         */
        public final BookmarkRepo getInstance(Application application) {
            if (BookmarkRepo.instance != null) {
                BookmarkRepo bookmarkRepo = BookmarkRepo.instance;
                if (bookmarkRepo != null) {
                    return bookmarkRepo;
                }
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
            synchronized (this) {
                if (BookmarkRepo.instance == null) {
                    BookmarkRepo.instance = new BookmarkRepo(application);
                }
                BookmarkRepo created = BookmarkRepo.instance;
                if (created != null) {
                    return created;
                }
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
        }
    }
}
