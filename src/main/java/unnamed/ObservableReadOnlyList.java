/*
 * Keeps an ordered list of PlaylistEntry items behind the List interface and tells registered
 * ListUpdater listeners about each change. Only add, appendItem and remove by index change the
 * list; bulk edits, set, sort and remove by object throw UnsupportedOperationException. Writes run
 * under lock, and listeners are called afterwards, outside it. Removing an entry also walks that
 * entry's own bindings, so a player or state manager still holding it can let it go.
 */
package unnamed;

import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

public final class ObservableReadOnlyList implements List, ObservableList {
    /**
     * Backing store of entries. The indices sent to listeners are positions in this list.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Guards changes to items, so the index reported in a notification matches the list at the
     * moment of the change.
     */
    public final Object lock = new Object();
    /**
     * Listeners notified after each change. A copy-on-write list iterates over a snapshot, so
     * adding or removing a listener mid-notification doesn't disturb the loop.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    @Override
    public final void add(int index, Object item) {
        // The cast throws ClassCastException for anything that isn't a PlaylistEntry. getClass
        // throws NullPointerException for null, before the list is touched.
        PlaylistEntry entry = (PlaylistEntry) item;
        entry.getClass();
        synchronized (this.lock) {
            this.items.add(index, entry);
        }
        // The lock is held only for the insert itself, and listeners hear of it after it is
        // released.
        Iterator<ListUpdater> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().notifyChanged(entry, index);
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // Bulk insert is refused, so entries enter only one at a time through add or appendItem.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void addFirst(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void addLast(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Appends at the end and reports the new position: with 3 entries already present, the new one
     * lands at index 3 and listeners get 3.
     */
    public final boolean appendItem(PlaylistEntry entry) {
        entry.getClass();
        boolean add;
        int size;
        synchronized (this.lock) {
            add = this.items.add(entry);
            // The size is read inside the same lock as the add, so another append can't shift the
            // reported index.
            size = this.items.size() - 1;
        }
        Iterator<ListUpdater> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().notifyChanged(entry, size);
        }
        return add;
    }

    @Override
    public final PlaylistEntry get(int i) {
        Object item = this.items.get(i);
        // A null element fails here with NullPointerException instead of being returned.
        item.getClass();
        return (PlaylistEntry) item;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof PlaylistEntry)) {
            return false;
        }
        PlaylistEntry entry = (PlaylistEntry) obj;
        return this.items.contains(entry);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        return this.items.containsAll(collection);
    }

    /**
     * Reports that entry i changed without altering the list. State managers are notified for any
     * event, while item adapters refresh only for playlist updates.
     */
    public final void notifyChanged(int i, PlaylistEvent playlistEvent) {
        // Calling get under the lock only checks that i is still in range. An index out of range
        // throws before any listener hears of it.
        synchronized (this.lock) {
            get(i);
        }
        Iterator<ListUpdater> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ListUpdater next = iterator.next();
            // Kind 0 targets a PlayerStateManager, and every other kind targets an ItemAdapter.
            switch (next.kind) {
                case 0:
                    ((PlayerStateManager) next.target).scheduleNotify();
                    break;
                // Adapter rows sit two places behind list indices, so a change at entry 5
                // refreshes row 3.
                default:
                    // Only playlist updates refresh the adapter row
                    if (playlistEvent != PlaylistEvent.PLAYLIST_ITEMS_UPDATED && playlistEvent != PlaylistEvent.PLAYLIST_UPDATED) {
                        // This moves on to the next listener without refreshing the row.
                        continue;
                    }
                    ((ItemAdapter) next.target).refreshItem(i - 2);
                    break;
            }
        }
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof PlaylistEntry)) {
            return -1;
        }
        PlaylistEntry entry = (PlaylistEntry) obj;
        return this.items.indexOf(entry);
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.items.iterator();
        it.getClass();
        return it;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof PlaylistEntry)) {
            return -1;
        }
        PlaylistEntry entry = (PlaylistEntry) obj;
        return this.items.lastIndexOf(entry);
    }

    @Override
    public final ListIterator listIterator() {
        ListIterator listIterator = this.items.listIterator();
        listIterator.getClass();
        return listIterator;
    }

    @Override
    public final Object remove(int i) {
        Object remove;
        synchronized (this.lock) {
            // A bad index throws IndexOutOfBoundsException here, before any listener runs.
            remove = this.items.remove(i);
            remove.getClass();
        }
        PlaylistEntry entry = (PlaylistEntry) remove;
        // Listeners hear of the removal first, and the entry's bindings are handled afterwards.
        Iterator<ListUpdater> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ListUpdater next = iterator.next();
            switch (next.kind) {
                case 0:
                    ((PlayerStateManager) next.target).scheduleNotify();
                    break;
                // The adapter drops one row at i - 2, so removing entry 4 removes adapter row 2.
                default:
                    ((ItemAdapter) next.target).adapter.notifyItemRangeRemoved(i - 2, 1);
                    break;
            }
        }
        // Let bindings that still refer to the removed entry release it
        Iterator<ItemBinding> iterator2 = entry.bindings.iterator();
        while (iterator2.hasNext()) {
            ItemBinding next2 = iterator2.next();
            // Kind 2 binds a PlayerStateManager and kind 3 a QuranPlayer; bindings of other kinds
            // are left alone.
            switch (next2.kind) {
                case 2:
                    // The check is by identity. Null goes to saveLastPlayed only when the
                    // manager's current playlist is this very entry.
                    if (entry == ((PlayerStateManager) next2.target).currentPlaylist) {
                        ((PlayerStateManager) next2.target).saveLastPlayed(null);
                        break;
                    } else {
                        break;
                    }
                case 3:
                    // For a player whose current playlist is this entry, the binding is detached
                    // from that playlist, and then playback is stopped.
                    if (entry == ((QuranPlayer) next2.target).currentPlaylist) {
                        PlaylistEntry currentPlaylist = ((QuranPlayer) next2.target).currentPlaylist;
                        if (currentPlaylist != null) {
                            currentPlaylist.bindings.remove(next2);
                        }
                        ((QuranPlayer) next2.target).stopPlayback();
                        break;
                    } else {
                        break;
                    }
            }
        }
        // The removed entry is returned after all listeners and bindings have run.
        return entry;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object removeFirst() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object removeLast() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(UnaryOperator unaryOperator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List subList(int i, int i2) {
        // The result is a view on items, so it tracks later changes to the list.
        List subList = this.items.subList(i, i2);
        subList.getClass();
        return subList;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // A null array fails here, before CollectionUtils does the copying.
        objArr.getClass();
        return CollectionUtils.toTypedArray(this, objArr);
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object[] toArray() {
        return CollectionUtils.toObjectArray(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        ListIterator listIterator = this.items.listIterator(i);
        listIterator.getClass();
        return listIterator;
    }

    @Override
    public final boolean add(Object obj) {
        // A plain add goes through appendItem, so it notifies listeners like any other append.
        return appendItem((PlaylistEntry) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removing by object is refused, so only remove by index takes entries out.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
