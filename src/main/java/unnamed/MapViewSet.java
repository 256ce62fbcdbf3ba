/*
 * A Set view over one of several array-based maps, chosen by kind. Kind 0 uses KeyedArrayMap, 1
 * uses SortedArrayMap, 2 uses an IndexedCollection through IndexIterator, 3 uses ArrayBackedMap
 * and 4 uses IndexedArrayMap. Any other kind, including 5, is treated as CompactSortedMap by
 * iterator and size. Only kinds 1 and 5 write add, remove and clear through to the map; the other
 * kinds fall back to AbstractSet. Kinds 3 and 4 call ensureLoaded before iterating or counting.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    public final byte kind;
    public final Object backing;

    public MapViewSet(Object backing, byte kind) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // An entry is added only if the map does not already hold that exact value for its
                // key. For example, with a map of {a=1}, add(a=1) returns false, while add(a=2)
                // replaces the value through putEntry and returns true.
                if (!contains(entry)) {
                    ((SortedArrayMap) this.backing).putEntry((Comparable) entry.getKey(), entry.getValue());
                    z = true;
                }
                return z;
            case 5:
                Map.Entry entry2 = (Map.Entry) obj;
                if (!contains(entry2)) {
                    ((CompactSortedMap) this.backing).putEntry((Comparable) entry2.getKey(), entry2.getValue());
                    z = true;
                }
                return z;
            default:
                // For kinds other than 1 and 5, AbstractCollection.add throws
                // UnsupportedOperationException.
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.kind) {
            case 1:
                ((SortedArrayMap) this.backing).clear();
                return;
            case 5:
                ((CompactSortedMap) this.backing).clear();
                return;
            default:
                // Other kinds clear by removing each element through the iterator.
                super.clear();
                return;
        }
    }

    /**
     * Kinds 1, 3, 4 and 5 match an entry when the map's value for its key is the same reference or
     * equals it. Kinds other than 1 to 5 use AbstractCollection.contains, which scans the
     * iterator.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((SortedArrayMap) this.backing).get(entry.getKey());
                Object value = entry.getValue();
                // The reference check comes first, so two null values match without calling
                // equals.
                if (obj2 != value) {
                    return obj2 != null && obj2.equals(value);
                }
                return true;
            case 3:
                Map.Entry entry2 = (Map.Entry) obj;
                Object obj4 = ((ArrayBackedMap) this.backing).get(entry2.getKey());
                Object value3 = entry2.getValue();
                if (obj4 != value3) {
                    return obj4 != null && obj4.equals(value3);
                }
                return true;
            case 4:
                Map.Entry entry3 = (Map.Entry) obj;
                Object obj5 = ((IndexedArrayMap) this.backing).get(entry3.getKey());
                Object value4 = entry3.getValue();
                if (obj5 != value4) {
                    return obj5 != null && obj5.equals(value4);
                }
                return true;
            case 5:
                Map.Entry entry4 = (Map.Entry) obj;
                CompactSortedMap compactSortedMap = (CompactSortedMap) this.backing;
                Object obj3 = compactSortedMap.get(entry4.getKey());
                Object value2 = entry4.getValue();
                if (obj3 != value2) {
                    return obj3 != null && obj3.equals(value2);
                }
                return true;
            default:
                // Kinds 0, 2 and any kind above 5 reach this path.
                return super.contains(obj);
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ArrayMapIterator((KeyedArrayMap) this.backing);
            case 1:
                return new EntryIterator((SortedArrayMap) this.backing);
            case 2:
                return new IndexIterator(this, (byte) 0);
            case 3:
                ((ArrayBackedMap) this.backing).ensureLoaded();
                return new MapEntryIterator((ArrayBackedMap) this.backing);
            case 4:
                ((IndexedArrayMap) this.backing).ensureLoaded();
                return new MapEntryIterator((IndexedArrayMap) this.backing);
            default:
                return new EntryIterator((CompactSortedMap) this.backing);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // An entry is removed only when both key and value match. For example, with a map
                // of {a=1}, remove(a=2) returns false and leaves the map unchanged.
                if (contains(entry)) {
                    ((SortedArrayMap) this.backing).remove(entry.getKey());
                    z = true;
                }
                return z;
            case 5:
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    ((CompactSortedMap) this.backing).remove(entry2.getKey());
                    z = true;
                }
                return z;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 read a count field directly, and the other kinds call a size
                // method.
                return ((KeyedArrayMap) this.backing).size;
            case 1:
                return ((SortedArrayMap) this.backing).size();
            case 2:
                return ((IndexedCollection) this.backing).count;
            case 3:
                ((ArrayBackedMap) this.backing).ensureLoaded();
                return ((ArrayBackedMap) this.backing).count;
            case 4:
                ((IndexedArrayMap) this.backing).ensureLoaded();
                return ((IndexedArrayMap) this.backing).count;
            default:
                return ((CompactSortedMap) this.backing).size();
        }
    }
}
