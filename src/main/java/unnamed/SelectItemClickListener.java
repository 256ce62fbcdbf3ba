/*
 * Flips the row's PlaylistItem.selected, mirrors it on the checkbox, then reports the click to the
 * adapter's listener with action 0 when one is set.
 */
package unnamed;

import android.view.View;

/** Picks or drops a playlist in the "add to playlist" sheet, and tells the sheet. */
public final class SelectItemClickListener implements View.OnClickListener {
    public final PlaylistItem item;
    public final SelectItemHolder holder;
    public final DownloadListAdapter adapter;
    public final byte kind;

    public SelectItemClickListener(PlaylistItem item, SelectItemHolder holder, DownloadListAdapter adapter, byte kind) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        item.selected = !item.selected;
        // The checkbox is set from the model, so the two agree after each tap.
        holder.checkBox.setChecked(item.selected);
        ItemClickListener listener = adapter.itemClickListener;
        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the row is being removed or
        // not yet laid out.
        if (listener != null) listener.onItemClick(view, holder.getAdapterPosition(), item, 0);
    }
}
