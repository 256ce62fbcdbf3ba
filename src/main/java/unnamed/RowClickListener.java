package unnamed;

import android.view.View;

/**
 * A store row's click, handed to its adapter's item listener with the row's item and action code.
 */
public final class RowClickListener implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final ViewHolder holder;
    public final Object item;
    public final byte action;

    public RowClickListener(StoreListAdapter adapter, ViewHolder holder, Object item, byte action) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, holder.getAdapterPosition(), item, action);
        }
    }
}
