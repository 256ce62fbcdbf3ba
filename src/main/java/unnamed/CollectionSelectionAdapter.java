/*
 * Lets the user tick collections on the add-to-collection sheet. Each row shows a
 * CollectionSelectionItem's title and its selected flag in a CheckedTextView. A tap flips that
 * flag on the item in place, so the list passed to the constructor holds the choices when the
 * sheet reads it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.taldario.arabicbanglaquran.R;

import java.util.List;

/**
 * The checkable collections of the "add to collection" sheet; a tap checks or unchecks one.
 */
public final class CollectionSelectionAdapter extends ItemAdapterBase {
    public final List<CollectionSelectionItem> items;
    public final byte kind;

    public CollectionSelectionAdapter(List<CollectionSelectionItem> items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_list_item_collection_select, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CollectionSelectionItem item = items.get(position);
        CheckedTextView checked = holder.itemView.findViewById(R.id.checked);
        checked.setText(item.collection.title);
        checked.setChecked(item.selected);
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row toggles the item it now shows. The view is updated directly, without
        // notifyItemChanged.
        holder.itemView.setOnClickListener(view -> {
            item.selected = !item.selected;
            checked.setChecked(item.selected);
        });
    }
}
