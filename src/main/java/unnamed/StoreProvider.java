/*
 * Lazily creates the single FavoritesStore with double-checked locking on this provider and stores
 * it in FavoritesStore.instance; once it exists, later calls ignore the application passed.
 */
package unnamed;

import android.app.Application;

/**
 * Gives the one favourites store.
 */
public final class StoreProvider {
    public final byte kind;

    public StoreProvider(byte kind) {
        this.kind = kind;
    }

    public final FavoritesStore getInstance(Application application) {
        FavoritesStore store = FavoritesStore.instance;
        if (store == null) {
            synchronized (this) {
                // Read again under the lock so that two threads that both passed the first check
                // build only one store.
                store = FavoritesStore.instance;
                if (store == null) {
                    store = new FavoritesStore(application, (byte) 0);
                    FavoritesStore.instance = store;
                }
            }
        }
        return store;
    }
}
