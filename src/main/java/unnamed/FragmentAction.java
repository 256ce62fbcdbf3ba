package unnamed;

import android.view.View;

/**
 * The favourites tab as its list's item-action owner: it shows the "no favourites" text while the
 * list is empty.
 */
public final class FragmentAction {
    public final Object owner;
    public final byte kind;

    public FragmentAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onEmptyChanged(boolean empty) {
        ((FavoritesFragment) owner).noFavoritesView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
