/*
 * Holds one downloader row's views, looked up once when the row is created, so binding does not
 * search the layout again. It also keeps the adapter that created the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/** A row of the downloader: surah number and name, status, download/cancel and delete buttons, progress. */
public final class DownloadItemHolder extends ViewHolder {
    public final DownloadListAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final ImageButton actionButton;
    public final ImageButton deleteButton;
    public final ProgressBar progressBar;

    /**
     * Each findViewById runs only here. An id missing from the row layout leaves its field null.
     */
    public DownloadItemHolder(DownloadListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(R.id.title);
        this.subtitleView = itemView.findViewById(R.id.subtitle);
        this.statusView = itemView.findViewById(R.id.status);
        // The view with id download is the single button for both downloading and cancelling.
        this.actionButton = itemView.findViewById(R.id.download);
        this.deleteButton = itemView.findViewById(R.id.delete);
        this.progressBar = itemView.findViewById(R.id.progress);
    }
}
