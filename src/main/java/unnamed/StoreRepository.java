/*
 * getStoreItems returns a new StoreLiveData at once and fills it later from a worker thread, which
 * gets the reciters from PlayerStateManager, parses store.json through QuranViewModel into
 * StoreItems and posts both as one Lists value. The repository itself is created once through
 * Companion with double-checked locking on the volatile instance.
 */
package unnamed;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The store's contents: the reciters (reciters.json through the player state) and the other items
 * (assets/store.json), loaded in the background.
 */
public final class StoreRepository {
    public static final Holder Companion = new Holder();
    public static volatile StoreRepository instance;
    public final Application application;

    public StoreRepository(Application application) {
        this.application = application;
    }

    public final StoreLiveData getStoreItems() {
        StoreLiveData data = new StoreLiveData();
        // Each call starts its own thread and its own LiveData, so calling again loads everything
        // again.
        new Thread(() -> {
            ReciterList reciters = PlayerStateManager.instanceHolder.getInstance(application).getReciters();
            JSONArray array = QuranViewModel.provider.getInstance(application).readArray("store.json");
            ArrayList<StoreItem> items = new ArrayList<>();
            // An empty array gives an empty items list; the reciters are still posted.
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                // Missing keys give optLong's 0 and optString's empty text rather than throwing.
                items.add(new StoreItem(o.optLong("id"), o.optString("title"), o.optString("subtitle")));
            }
            // postValue hands the value over to the main thread, where observers such as
            // StoreObserver receive it.
            data.postValue(new StoreLiveData.Lists(reciters, items));
        }).start();
        return data;
    }

    public static final class Holder {
        public final StoreRepository getInstance(Application application) {
            StoreRepository repository = instance;
            if (repository == null) {
                synchronized (this) {
                    // Re-read under the lock; because instance is volatile, other threads see the
                    // repository once it is written.
                    repository = instance;
                    if (repository == null) {
                        repository = new StoreRepository(application);
                        instance = repository;
                    }
                }
            }
            return repository;
        }
    }
}
