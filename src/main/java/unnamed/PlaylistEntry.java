/*
 * Holds a playlist's tracks, keeps them sorted by type, and reports each change to the registered
 * ItemBinding objects. add, remove, move and refresh change items only while holding one
 * ReentrantLock shared by all playlists. Bindings receive the index the item had when the lock was
 * dropped. setName and sortBy report onPlaylistChanged rather than per-item events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A playlist of surahs. type is the sort order: 0 numeric, 1 newest, 2 custom (the order of
 * progress, which move renumbers), 3 oldest. Every change is told to the bindings after the lock
 * is released.
 */
public final class PlaylistEntry {
    /**
     * Static, so a single lock serialises list changes across every playlist, not just within one.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    public final int id;
    public String name;
    public final long createdAt;
    public long updatedAt;
    public int type;
    public final ArrayList items;
    public long lastAddedAt;
    /**
     * Copy-on-write: each notification loop walks a snapshot, so a binding may add or remove
     * bindings while being notified.
     */
    public final CopyOnWriteArrayList<ItemBinding> bindings = new CopyOnWriteArrayList<>();

    public PlaylistEntry(int id, String name, long createdAt, long updatedAt, int type, ArrayList items) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.type = type;
        this.items = items;
    }

    public final void addObserver(ItemBinding binding) {
        bindings.addIfAbsent(binding);
    }

    public final void removeObserver(ItemBinding binding) {
        bindings.remove(binding);
    }

    public final void add(TrackItem item) {
        int index;
        lock.lock();
        try {
            // The add time is set under the lock. The newest and oldest orders (types 1 and 3)
            // sort on it, and lastAddedAt records the latest one.
            item.addedAt = System.currentTimeMillis();
            lastAddedAt = item.addedAt;
            items.add(item);
            sortItems();
            // Read after sorting, so bindings get the sorted position, not the end of the list.
            // Example: in numeric order with ids 2, 5 and 9, adding id 4 reports index 1.
            index = items.indexOf(item);
        } finally {
            lock.unlock();
        }
        for (ItemBinding binding : bindings) binding.onTrackAdded(this, item, index);
    }

    public final void remove(TrackItem item) {
        int index;
        lock.lock();
        try {
            index = items.indexOf(item);
            // An item that is not in the list changes nothing and notifies no one; finally still
            // releases the lock.
            if (index < 0) return;
            items.remove(index);
        } finally {
            lock.unlock();
        }
        for (ItemBinding binding : bindings) binding.onTrackRemoved(this, item, index);
    }

    public final void move(int from, int to) {
        lock.lock();
        try {
            items.add(to, items.remove(from));
            // Renumbers progress to match the new positions, so custom order (type 2) keeps the
            // move on the next sort. Example: A, B, C with move(0, 2) becomes B, C, A with
            // progress 0, 1, 2.
            for (int i = 0; i < items.size(); i++) ((TrackItem) items.get(i)).progress = i;
        } finally {
            lock.unlock();
        }
        for (ItemBinding binding : bindings) binding.onTrackMoved(this, from, to);
    }

    public final void sortBy(int type) {
        // type is set before refresh sorts, so the new order is applied at once.
        this.type = type;
        refresh();
        for (ItemBinding binding : bindings) binding.onPlaylistChanged(this);
    }

    public final void setName(String name) {
        this.name = name;
        for (ItemBinding binding : bindings) binding.onPlaylistChanged(this);
    }

    /** Puts the items in the order of type. */
    public final void refresh() {
        lock.lock();
        try {
            sortItems();
        } finally {
            lock.unlock();
        }
    }

    public final void notifyTrackChanged(TrackItem item) {
        // Looked up without the lock; an item not in the list is reported with index -1.
        int index = items.indexOf(item);
        for (ItemBinding binding : bindings) binding.onTrackChanged(this, item, index);
    }

    private void sortItems() {
        Comparator<TrackItem> order;
        switch (type) {
            case 0: order = (a, b) -> Integer.compare(a.id, b.id); break;
            case 1: order = (a, b) -> Long.compare(b.addedAt, a.addedAt); break;
            // List.sort is stable, so items with equal keys keep their current relative order.
            case 2: order = (a, b) -> Long.compare(a.progress, b.progress); break;
            default: order = (a, b) -> Long.compare(a.addedAt, b.addedAt); break;
        }
        items.sort(order);
    }
}
