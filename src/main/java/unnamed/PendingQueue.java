/*
 * Pairs an ItemList source with a new, empty list of items, both fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue {
    public final ArrayList items;
    public final ItemList source;

    public PendingQueue(final ItemList source) {
        this.source = source;
        this.items = new ArrayList();
    }
}
