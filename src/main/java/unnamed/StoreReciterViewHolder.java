/*
 * Caches the picture, language and name views of a store reciter row, found by id once when the
 * row is created, along with the owning StoreListAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/**
 * A reciter row of the store list: picture, language and name.
 */
public final class StoreReciterViewHolder extends ViewHolder {
    public final StoreListAdapter adapter;
    public final ImageView imageView;
    public final TextView languageView;
    public final TextView nameView;

    public StoreReciterViewHolder(StoreListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.image);
        // StoreItemViewHolder reads these same language and name ids for an item's subtitle and
        // title, as both rows share one layout.
        this.languageView = itemView.findViewById(R.id.language);
        this.nameView = itemView.findViewById(R.id.name);
    }
}
