package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The store's lists once loaded: reciters first, then the other items.
 */
public final class StoreLiveData extends MutableLiveData<StoreLiveData.Lists> {
    public static final class Lists {
        public final ReciterList reciters;
        public final java.util.List<StoreItem> items;

        public Lists(ReciterList reciters, java.util.List<StoreItem> items) {
            this.reciters = reciters;
            this.items = items;
        }
    }
}
