/*
 * Hands a value posted by a CompletionHandle to a fragment and then detaches from the handle. The
 * kind byte picks the fragment's type and how the value is applied, and both branches hide the
 * fragment's loading view after the list is filled.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Takes a loaded list once into its tab: kind 1 the bookmark collections, kind 2 the subwise topics.
 */
public final class SubwiseObserver implements Observer {
    public final CompletionHandle handle;
    public final Object fragment;
    public final byte kind;

    public SubwiseObserver(CompletionHandle handle, Object fragment, byte kind) {
        this.handle = handle;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Removed before the value is applied, so this observer handles one value only.
        handle.removeObserver(this);
        if (kind == 1) {
            BookmarkCollectionsFragment bookmarks = (BookmarkCollectionsFragment) fragment;
            CollectionsListener.show(bookmarks, (CollectionsList) value);
            bookmarks.loadingView.setVisibility(View.GONE);
        } else {
            // Every kind other than 1 lands here, so the fragment must be a SubwiseFragment or the
            // cast throws ClassCastException.
            SubwiseFragment subwise = (SubwiseFragment) fragment;
            subwise.adapter.items = value;
            subwise.adapter.notifyChanged();
            subwise.loadingView.setVisibility(View.GONE);
        }
    }
}
