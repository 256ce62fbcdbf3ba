/*
 * Observes a StoreLiveData and on the first value detaches itself, gives the reciters and items to
 * the store tab's two adapters, refreshes both and hides the loading view.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Puts the loaded store lists into the store tab, once.
 */
public final class StoreObserver implements Observer<StoreLiveData.Lists> {
    public final StoreLiveData data;
    public final StoreFragment fragment;
    public final byte kind;

    public StoreObserver(StoreLiveData data, StoreFragment fragment, byte kind) {
        this.data = data;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(StoreLiveData.Lists lists) {
        // Removed first, so a later value on the same data does not refill the adapters.
        data.removeObserver(this);
        fragment.audioAdapter.items = lists.reciters;
        // The whole list is replaced, so every row is rebound.
        fragment.audioAdapter.notifyDataSetChanged();
        fragment.otherAdapter.items = lists.items;
        fragment.otherAdapter.notifyDataSetChanged();
        fragment.loadingView.setVisibility(View.GONE);
    }
}
