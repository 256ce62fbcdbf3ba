/*
 * Shows one list in one of three layouts, fixed by viewType. Mode 0 shows checkable entries with a
 * name, an entry count and a checkbox. Mode 1 shows playlists with a name and an item count. Any
 * other value shows downloads with a number, a name, progress and action and delete buttons. The
 * same items list feeds counting and binding, and each bound row gets click listeners that receive
 * this adapter and the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldario.arabicbanglaquran.R;

import java.util.ArrayList;
import java.util.Objects;

public final class DownloadListAdapter extends ItemAdapterBase {
    /**
     * Fixed at construction and read by all three overrides, so each holder is created and later
     * cast as the same class.
     */
    public final byte viewType;
    /**
     * Elements are CheckableEntry, PlaylistItem or DownloadItem, depending on viewType; only the
     * download mode accepts null here.
     */
    public ArrayList items;

    public DownloadListAdapter(ArrayList items, byte viewType) {
        super();
        this.viewType = viewType;

        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 1 need a non-null list. Only the download mode, whose no-argument
        // constructor leaves items null, counts null as zero rows.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items != null ? items.size() : 0;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        switch (viewType) {
            case 0:
                CheckItemHolder recitationHolder = (CheckItemHolder) holder;
                // Rows read their element through holder.adapter.items at holder.getPosition()
                // rather than through the index i passed in.
                recitationHolder.titleView.setText(((CheckableEntry) recitationHolder.adapter.items.get(recitationHolder.getPosition())).item.name);
                recitationHolder.countView.setText(String.valueOf(((CheckableEntry) recitationHolder.adapter.items.get(recitationHolder.getPosition())).item.entries.size()));
                recitationHolder.checkBox.setChecked(((CheckableEntry) recitationHolder.adapter.items.get(recitationHolder.getPosition())).checked);
                recitationHolder.itemView.setOnClickListener(new CheckItemClickListener(recitationHolder.adapter, recitationHolder, (byte) 0));
                break;
            case 1:
                SelectItemHolder translationHolder = (SelectItemHolder) holder;
                PlaylistItem translation = (PlaylistItem) translationHolder.adapter.items.get(translationHolder.getPosition());
                translationHolder.titleView.setText(translation.playlist.name);
                translationHolder.countView.setText(String.valueOf(translation.playlist.items.size()));
                translationHolder.itemView.setOnClickListener(new SelectItemClickListener(translation, translationHolder, translationHolder.adapter, (byte) 0));
                break;
            default:
                DownloadItemHolder downloadHolder = (DownloadItemHolder) holder;
                ArrayList downloads = downloadHolder.adapter.items;
                // A null download list binds nothing, which matches the zero count.
                if (downloads != null) {
                    DownloadItem download = (DownloadItem) downloads.get(downloadHolder.getPosition());
                    downloadHolder.titleView.setText(NumberFormatter.format(download.info.number));
                    downloadHolder.subtitleView.setText(download.info.name);
                    downloadHolder.actionButton.setEnabled(true);
                    // A finished download hides the progress bar and the action button and leaves
                    // only the delete button.
                    if (download.status == DownloadStatus.DOWNLOADED) {
                        downloadHolder.actionButton.setVisibility(View.GONE);
                        downloadHolder.progressBar.setVisibility(View.GONE);
                        downloadHolder.deleteButton.setVisibility(View.VISIBLE);
                        downloadHolder.statusView.setText("downloaded");
                    } else {
                        int received = download.downloadedCount.get();
                        // Percent of the item's files received, truncated toward zero. With 1 of
                        // 300 files the value is 0.33, which casts to 0; the next check lifts it
                        // to 1 so a started download never reads 0%.
                        int progress = (int) (((float) received) / download.info.fileCount * 100);
                        if (progress == 0 && received > 0) {
                            progress = 1;
                        }
                        downloadHolder.actionButton.setVisibility(View.VISIBLE);
                        // Ordinals 0 and 1 both mark the action button selected and hide delete.
                        // Ordinal 0 shows an indeterminate bar, and ordinal 1 shows the computed
                        // percentage.
                        switch (download.status.ordinal()) {
                            case 0:
                                downloadHolder.progressBar.setIndeterminate(true);
                                downloadHolder.progressBar.setVisibility(View.VISIBLE);
                                downloadHolder.actionButton.setSelected(true);
                                downloadHolder.deleteButton.setVisibility(View.GONE);
                                downloadHolder.statusView.setText(progress + "% downloaded");
                                break;
                            case 1:
                                downloadHolder.progressBar.setIndeterminate(false);
                                downloadHolder.progressBar.setProgress(progress);
                                downloadHolder.progressBar.setVisibility(View.VISIBLE);
                                downloadHolder.actionButton.setSelected(true);
                                downloadHolder.deleteButton.setVisibility(View.GONE);
                                downloadHolder.statusView.setText(progress + "% downloaded");
                                break;
                            // Other statuses hide the bar and clear the selection. Delete appears
                            // only after at least one file has arrived, and that also picks the
                            // percentage text over "not downloaded".
                            default:
                                downloadHolder.progressBar.setVisibility(View.GONE);
                                downloadHolder.actionButton.setSelected(false);
                                if (download.downloadedCount.get() > 0) {
                                    downloadHolder.deleteButton.setVisibility(View.VISIBLE);
                                    downloadHolder.statusView.setText(progress + "% downloaded");
                                } else {
                                    downloadHolder.deleteButton.setVisibility(View.GONE);
                                    downloadHolder.statusView.setText("not downloaded");
                                }
                                break;
                        }
                    }
                    // Both listeners are replaced on every bind, so a reused row acts on its
                    // current download; mode 0 is for the action button and mode 1 for delete.
                    downloadHolder.actionButton.setOnClickListener(new DownloadClickListener(downloadHolder.adapter, downloadHolder, download, (byte) 0));
                    downloadHolder.deleteButton.setOnClickListener(new DownloadClickListener(downloadHolder.adapter, downloadHolder, download, (byte) 1));
                }
                break;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (viewType) {
            case 0:
                // Modes 0 and 1 inflate the same row layout. Passing false leaves attaching the
                // row to the list.
                LayoutInflater inflater = (LayoutInflater) StringFormatter.systemService(parent, "layout_inflater");

                return new CheckItemHolder(this, Objects.requireNonNull(inflater.inflate(R.layout.dialog_select_list_item, parent, false)));
            case 1:
                inflater = (LayoutInflater) StringFormatter.systemService(parent, "layout_inflater");

                return new SelectItemHolder(this, Objects.requireNonNull(inflater.inflate(R.layout.dialog_select_list_item, parent, false)));
            default:
                inflater = (LayoutInflater) StringFormatter.systemService(parent, "layout_inflater");

                return new DownloadItemHolder(this, Objects.requireNonNull(inflater.inflate(R.layout.audio_downloader_list_item, parent, false)));
        }
    }

    /**
     * Sets download mode and leaves items unset, so no rows show until items is assigned.
     */
    public DownloadListAdapter() {
        super();
        this.viewType = 2;
    }
}
