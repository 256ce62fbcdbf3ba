package unnamed;

import java.util.ArrayList;

public final class ListUtils {
    /** A new list of the same collections, so changes to either list leave the other alone. */
    public static CollectionsList copyOf(CollectionsList list) {
        return new CollectionsList(list.order, new ArrayList(list.items));
    }
}
