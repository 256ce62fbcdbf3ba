/*
 * Posted with an adapter position and a percentage. When run, it updates only a row whose holder
 * is a DownloadItemHolder: the progress bar becomes determinate and the status text shows the
 * percentage.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;

/** Shows a download's progress in its row, if the row is on screen. */
public final class ProgressRunnable implements Runnable {
    public final AudioDownloaderActivity activity;
    public final int position;
    public final int progress;

    public ProgressRunnable(AudioDownloaderActivity activity, int position, int progress) {
        this.activity = activity;
        this.position = position;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and a
        // missing recyclerView is treated the same way.
        RecyclerView.ViewHolder holder = activity.recyclerView == null ? null : activity.recyclerView.findViewHolderForAdapterPosition(position);
        if (!(holder instanceof DownloadItemHolder)) return;
        DownloadItemHolder row = (DownloadItemHolder) holder;
        // Indeterminate mode would not show the value. Example: progress 42 sets the bar to 42 and
        // the text to "42% downloaded".
        row.progressBar.setIndeterminate(false);
        row.progressBar.setProgress(progress);
        row.statusView.setText(progress + "% downloaded");
    }
}
