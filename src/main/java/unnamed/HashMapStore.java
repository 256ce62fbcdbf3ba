/*
 * Holds one HashMap. Every kind value, including 1 and 2, gets a new empty map, and the kind is
 * not kept.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapStore {
    public final HashMap map;

    public HashMapStore(final byte kind) {
        switch (kind) {
            case 1:
                this.map = new HashMap<>();
                break;
            case 2:
                this.map = new HashMap<>();
                break;
            default:
                this.map = new HashMap<>();
        }
    }
}
