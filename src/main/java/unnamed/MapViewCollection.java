/*
 * Presents a LocalCacheMap as a set, either of entries (mode 0) or of keys (any other mode). It
 * keeps no data of its own, so every query and removal reads or writes the map directly. The mode
 * byte picks the matching iterator kind and the entry or key meaning of contains and remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends KindedAbstractSet {
    public final LocalCacheMap map;
    public final byte mode;

    public MapViewCollection(LocalCacheMap map, byte mode) {
        super((byte) 0);
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        byte b = this.mode;
        LocalCacheMap cacheMap = this.map;
        switch (b) {
            case 0:
                return new MapViewIterator(cacheMap, (byte) 0);
            default:
                return new MapViewIterator(cacheMap, (byte) 1);
        }
    }

    @Override
    public final int size() {
        byte b = this.mode;
        LocalCacheMap cacheMap = this.map;
        switch (b) {
            case 0:
                // Both modes report the map's size, since each entry has exactly one key.
                return cacheMap.size();
            default:
                return cacheMap.size();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte b = this.mode;
        LocalCacheMap cacheMap = this.map;
        switch (b) {
            case 0:
                boolean containsEntry = false;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // Null keys, and keys the map has no non-null value for, are never reported as
                    // contained.
                    if (key != null) {
                        Object current = cacheMap.get(key);
                        if (current != null) {
                            cacheMap.valueComparer.getClass();
                            Object value = entry.getValue();
                            // The same instance matches at once; otherwise equals decides, and a
                            // null entry value never matches because current is non-null.
                            if (value != current ? value != null && value.equals(current) : true) {
                                containsEntry = true;
                            }
                        }
                    }
                    return containsEntry;
                }
                return containsEntry;
            default:
                return cacheMap.containsKey(obj);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        byte b = this.mode;
        LocalCacheMap cacheMap = this.map;
        switch (b) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                // Removes only when the map's two-argument remove reports that it did, and returns
                // false for a null key without touching the map.
                if (key == null || !cacheMap.remove(key, entry.getValue())) {
                    return false;
                }
                return true;
            default:
                // A key counts as removed when the map returned a non-null previous value.
                return cacheMap.remove(obj) != null;
        }
    }

    @Override
    public final void clear() {
        byte b = this.mode;
        LocalCacheMap cacheMap = this.map;
        switch (b) {
            case 0:
                // Clearing either view clears the whole map.
                cacheMap.clear();
                return;
            default:
                cacheMap.clear();
                return;
        }
    }

    @Override
    public final boolean isEmpty() {
        byte b = this.mode;
        LocalCacheMap cacheMap = this.map;
        switch (b) {
            case 0:
                return cacheMap.isEmpty();
            default:
                return cacheMap.isEmpty();
        }
    }
}
