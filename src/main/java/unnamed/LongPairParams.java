/*
 * Pair of optional Longs that identity returns as a new HashMap from Integer keys 0 and 1 to first
 * and second, nulls included.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairParams extends SubwiseObserver {
    public Long first;
    public Long second;

    @Override
    public final HashMap identity() {
        HashMap map = new HashMap();
        map.put(0, this.first);
        map.put(1, this.second);
        return map;
    }
}
