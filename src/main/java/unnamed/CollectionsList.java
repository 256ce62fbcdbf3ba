package unnamed;

import java.util.ArrayList;

/**
 * The bookmark collections in their shown order; order is the sort: 1 newest first, 2 custom.
 */
public final class CollectionsList {
    public int order;
    public final ArrayList<CollectionItem> items;

    public CollectionsList(int order, ArrayList items) {
        this.order = order;
        this.items = items;
    }
}
