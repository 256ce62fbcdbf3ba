/*
 * A Map on BaseArrayMap's storage adding bulk key checks and removal, a presized putAll, and
 * entry, key and value views.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class HashArrayMap extends BaseArrayMap implements Map {
    /**
     * The three view fields start null, are filled on first request, and the same objects are
     * returned afterwards.
     */
    public MapViewSet entrySetView;
    public MapKeySet keySetView;
    public MapValues valuesView;

    @Override
    public final Set entrySet() {
        MapViewSet entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new MapViewSet(this, (byte) 0);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    /**
     * An empty collection yields true; the loop stops at the first absent key.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object key : collection) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        MapKeySet keySetView = this.keySetView;
        if (keySetView == null) {
            keySetView = new MapKeySet(this);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    // Returns true if any of the keys was removed.
    public final boolean removeAllKeys(Collection collection) {
        int size = this.size;
        for (Object key : collection) {
            super.remove(key);
        }
        // Compares sizes, so absent or repeated keys add nothing. Example: size 5, removing {a, a,
        // z} with only a present gives size 4 and true.
        return size != this.size;
    }

    @Override
    public final void putAll(Map map) {
        int size = this.size;
        // Grows storage once to current size plus incoming count before inserting; keys already
        // present make this more than needed.
        ensureCapacity(map.size() + size);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        MapValues valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new MapValues(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }

    public HashArrayMap() {}

    public HashArrayMap(int capacity) {
        super(capacity);
    }
}
