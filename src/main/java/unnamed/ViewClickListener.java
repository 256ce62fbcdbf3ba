/*
 * Opens the sort popup under the pressed view and sends menu clicks to the favourites fragment.
 * When the list data is present, it checks the entry for the list's current sort type.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.taldario.arabicbanglaquran.R;

/**
 * The favourites tab's sort button: the sort menu with the current order checked.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;
    public final byte kind;

    public ViewClickListener(FavoritesFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(fragment.getContext(), view);
        popupMenu.inflate(R.menu.sort_menu);
        popupMenu.setOnMenuItemClickListener(fragment);
        PlaylistEntry favorites = (PlaylistEntry) fragment.adapter.data;
        if (favorites != null) {
            // The array order maps type to item: 0 numeric, 1 newest, 2 custom, 3 oldest. Any type
            // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            int[] ids = {R.id.numeric, R.id.newest, R.id.custom, R.id.oldest};
            MenuItem item = popupMenu.getMenu().findItem(ids[favorites.type]);
            item.setChecked(true);
        }
        popupMenu.show();
    }
}
