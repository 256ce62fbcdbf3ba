/*
 * Holds the bookmark collections in memory as one process-wide instance. load fills them on first
 * use; after that, every mutator works on that list under lock. It then copies the list, hands the
 * copy to each registered listener on the calling thread, and starts a background save. Because
 * listeners get a copy, they never see the live list change under them.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.serialization.json.Json;

/**
 * The bookmark collections, kept in the "bookmarks" preferences under "collections". Loaded once
 * under lock; every change is told to the listeners and saved in the background. With nothing
 * saved there is one collection, "পছন্দ".
 */
public final class CollectionsViewModel {
    /**
     * Volatile so that the unlocked read in getInstance sees a fully built object.
     */
    public static volatile CollectionsViewModel instance;

    public final Application application;
    public final SharedPreferences preferences;
    public final Json json = Json.Default;
    /**
     * Guards every change to collections, to lastId and to the items and verses inside them.
     */
    public final Object lock = new Object();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile because load reads it once without the lock before the double check.
     */
    public volatile CollectionsList collections;
    /**
     * The highest id seen so far; createCollection pre-increments it. With saved ids 1 and 4 it
     * becomes 4, so the next collection gets 5.
     */
    public int lastId;

    public CollectionsViewModel(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences("bookmarks", 0);
    }

    /**
     * Only the first caller's application is used; later arguments are ignored once the instance
     * exists.
     */
    public static CollectionsViewModel getInstance(Application application) {
        CollectionsViewModel viewModel = instance;
        if (viewModel == null) {
            synchronized (CollectionsViewModel.class) {
                viewModel = instance;
                if (viewModel == null) {
                    viewModel = new CollectionsViewModel(application);
                    instance = viewModel;
                }
            }
        }
        return viewModel;
    }

    /** Told after every change, with a copy of the collections. */
    public interface Listener {
        void onCollectionsUpdate(UpdateType type, CollectionsList collections);
    }

    /**
     * If decoding the saved string throws, collections stays null, so the next call tries again.
     */
    public final CollectionsList load() {
        if (collections == null) {
            synchronized (lock) {
                if (collections == null) {
                    String saved = preferences.getString("collections", null);
                    CollectionsList list;
                    if (saved == null) {
                        long now = System.currentTimeMillis();
                        ArrayList items = new ArrayList();
                        // The default collection gets id 1 and index 0, and the list gets order 1
                        // (newest first).
                        items.add(new CollectionItem(1, 0, "পছন্দ", now, new ArrayList()));
                        list = new CollectionsList(1, items);
                    } else {
                        CollectionState state = json.decodeFromString(CollectionState.Companion.serializer(), saved);
                        list = new CollectionsList(state.order, new ArrayList(state.collections));
                    }
                    // lastId is rebuilt here, so saved data needs no separate counter.
                    for (CollectionItem item : list.items) {
                        lastId = Math.max(lastId, item.id);
                    }
                    sort(list);
                    collections = list;
                }
            }
        }
        return collections;
    }

    /** The collections as saved: a snapshot taken under lock. */
    public final CollectionState currentState() {
        synchronized (lock) {
            CollectionsList list = load();
            // The item list is new, but it holds the same CollectionItem objects as the live list.
            return new CollectionState(list.order, new ArrayList(list.items));
        }
    }

    public final CollectionsList getSortState() {
        return load();
    }

    public final CollectionItem findById(int id) {
        for (CollectionItem item : load().items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    public final CollectionItem createCollection(String title) {
        CollectionsList copy;
        CollectionItem item;
        synchronized (lock) {
            CollectionsList list = load();
            // index equals the current count, which puts the new collection last in the custom
            // order; with indexes 0 to 2, it gets 3.
            item = new CollectionItem(++lastId, list.items.size(), title, System.currentTimeMillis(), new ArrayList());
            list.items.add(item);
            sort(list);
            copy = ListUtils.copyOf(list);
        }
        // Listeners and the save run outside the lock, so a listener can call back into this
        // object without deadlock.
        notifyUpdate(this, UpdateType.COLLECTION_UPDATE, copy, null, 0);
        publishChanges();
        return item;
    }

    public final void rename(CollectionItem item, String title) {
        CollectionsList copy;
        synchronized (lock) {
            // Title is no sort key, so no re-sort is needed.
            item.title = title;
            copy = ListUtils.copyOf(load());
        }
        notifyUpdate(this, UpdateType.COLLECTION_UPDATE, copy, null, 0);
        publishChanges();
    }

    public final void delete(CollectionItem item) {
        CollectionsList copy;
        synchronized (lock) {
            CollectionsList list = load();
            list.items.remove(item);
            // Closes the gap in the custom order: with indexes 0, 1, 2 and 3, deleting 1 turns 2
            // into 1 and 3 into 2.
            for (CollectionItem other : list.items) {
                if (other.index > item.index) {
                    other.index--;
                }
            }
            copy = ListUtils.copyOf(list);
        }
        notifyUpdate(this, UpdateType.COLLECTION_UPDATE, copy, null, 0);
        publishChanges();
    }

    public final void addVerse(CollectionItem item, int sura, int verse) {
        CollectionsList copy;
        synchronized (lock) {
            // A verse already present ends the call with no notification and no save.
            if (indexOf(item, sura, verse) >= 0) {
                return;
            }
            item.verses.add(new CollectionVerse(sura, verse, System.currentTimeMillis()));
            copy = ListUtils.copyOf(load());
        }
        notifyUpdate(this, UpdateType.COLLECTION_UPDATE, copy, null, 0);
        publishChanges();
    }

    public final void removeVerse(CollectionItem item, int sura, int verse) {
        CollectionsList copy;
        synchronized (lock) {
            int index = indexOf(item, sura, verse);
            // An absent verse likewise returns without notifying or saving.
            if (index < 0) {
                return;
            }
            item.verses.remove(index);
            copy = ListUtils.copyOf(load());
        }
        notifyUpdate(this, UpdateType.COLLECTION_UPDATE, copy, null, 0);
        publishChanges();
    }

    /**
     * A linear scan that returns the first matching position, or -1 when the verse is not found.
     */
    public static int indexOf(CollectionItem item, int sura, int verse) {
        for (int i = 0; i < item.verses.size(); i++) {
            CollectionVerse v = item.verses.get(i);
            if (v.sura == sura && v.verse == verse) {
                return i;
            }
        }
        return -1;
    }

    /** order 1 newest first, 2 the custom order (index). */
    public final void sortBy(int order) {
        CollectionsList copy;
        synchronized (lock) {
            CollectionsList list = load();
            list.order = order;
            sort(list);
            copy = ListUtils.copyOf(list);
        }
        notifyUpdate(this, UpdateType.COLLECTION_UPDATE, copy, null, 0);
        publishChanges();
    }

    /**
     * Order 1 sorts by createdAt, newest first; any other value sorts by index, ascending. For
     * example, created times 5, 9 and 7 sort as 9, 7, 5.
     */
    public static void sort(CollectionsList list) {
        Comparator<CollectionItem> comparator = list.order == 1
                ? (a, b) -> Long.compare(b.createdAt, a.createdAt)
                : (a, b) -> Integer.compare(a.index, b.index);
        list.items.sort(comparator);
    }

    public static void notifyUpdate(CollectionsViewModel viewModel, UpdateType type, CollectionsList collections, Object extra, int flags) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners may register or
        // unregister during dispatch.
        for (Listener listener : viewModel.listeners) {
            listener.onCollectionsUpdate(type, collections);
        }
    }

    /** Saves the collections in the background. */
    public final void publishChanges() {
        // The save job runs on the IO dispatcher, so the caller returns before the preferences are
        // written.
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.INSTANCE), null, new ContentSuspendTask(this, null, (byte) 0), 3);
    }
}
