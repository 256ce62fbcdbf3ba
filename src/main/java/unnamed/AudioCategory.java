package unnamed;

import java.util.ArrayList;

/** A reciter's surahs in the downloader, and the screens (listeners, guarded by lock) showing them. */
public final class AudioCategory {
    public final Reciter item;
    public final ArrayList items;
    public final Object lock = new Object();
    public final ArrayList<DownloadListener> listeners = new ArrayList<>();

    public AudioCategory(Reciter item, ArrayList items) {
        this.item = item;
        this.items = items;
    }

    /** Redraws the item's row on every screen showing this reciter. */
    public final void notifyItemChanged(DownloadItem item) {
        ArrayList<DownloadListener> copy;
        synchronized (lock) {
            copy = new ArrayList<>(listeners);
        }
        int position = items.indexOf(item);
        for (DownloadListener listener : copy) {
            listener.activity.runOnUiThread(() -> listener.activity.adapter.notifyItemChanged(position));
        }
    }
}
