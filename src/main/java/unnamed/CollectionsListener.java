package unnamed;

import android.view.View;

/**
 * Shows every change of the collections in the bookmarks tab.
 */
public final class CollectionsListener implements CollectionsViewModel.Listener {
    public final BookmarkCollectionsFragment fragment;
    public final byte kind;

    public CollectionsListener(BookmarkCollectionsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCollectionsUpdate(UpdateType type, CollectionsList collections) {
        show(fragment, collections);
    }

    /** Puts the collections in the tab's list; the "no collection" text shows when there is none. */
    public static void show(BookmarkCollectionsFragment fragment, CollectionsList collections) {
        fragment.adapter.collections = collections;
        fragment.adapter.notifyChanged();
        if (fragment.noItemView != null) {
            fragment.noItemView.setVisibility(collections.items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
