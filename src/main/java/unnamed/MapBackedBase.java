/*
 * Base for providers backed by a read-only view of the given map; the view reflects later changes
 * to that map, and writes through it throw.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapBackedBase implements Provider2 {
    public final Map map;

    public MapBackedBase(LinkedHashMap delegate) {
        this.map = Collections.unmodifiableMap(delegate);
    }
}
