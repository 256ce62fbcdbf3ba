/*
 * Passes a row button's click to the adapter's itemClickListener with the row's position, its item
 * and action code 2. Both kinds send the same values, so the screen tells the buttons apart by the
 * view it receives.
 */
package unnamed;

import android.view.View;

/** A downloader row's button (kind 0 download/cancel, 1 delete), handed to the screen as action 2. */
public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadItemHolder holder;
    public final DownloadItem item;
    public final byte kind;

    public DownloadClickListener(DownloadListAdapter adapter, DownloadItemHolder holder, DownloadItem item, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after binding still receives the click.
        // If none is set, the click is dropped.
        ItemClickListener listener = adapter.itemClickListener;
        // The position is read when the click happens, not when the row was bound, so a row that
        // has moved reports where it is now.
        if (listener != null) listener.onItemClick(view, holder.getAdapterPosition(), item, 2);
    }
}
