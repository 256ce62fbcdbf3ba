/*
 * Carries out a confirmed delete on one of two screens, chosen by the type of the stored target.
 * On the downloader screen it starts the file cleanup on an IO scope and redraws the row once the
 * cleanup posts to its handle. On the track list it removes each selected track and leaves
 * selection mode.
 */
package unnamed;

import android.content.DialogInterface;

import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;

import java.util.ArrayList;

/**
 * "Delete?" confirmed. With a downloader screen: deletes the files of the surah at position (off
 * the main thread) and redraws its row. With a track list: removes the selected surahs from it.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int position;

    /**
     * kind is not stored; only the activity and the row position are kept.
     */
    public ConfirmDeleteListener(AudioDownloaderActivity activity, int position, byte kind) {
        this.target = activity;
        this.position = position;
    }

    public ConfirmDeleteListener(TrackListFragment fragment) {
        this.target = fragment;
        // The track branch never reads position, so -1 only marks that it is unset.
        this.position = -1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (target instanceof AudioDownloaderActivity) {
            AudioDownloaderActivity activity = (AudioDownloaderActivity) target;
            AudioDataProvider provider = AudioDataProvider.Companion.getInstance(activity.getApplication());
            // position indexes both the reciter category's item list and the adapter row, so the
            // two must line up.
            DownloadItem item = (DownloadItem) provider.getAudioCategory(activity.reciterUid).items.get(position);
            CompletionHandle handle = new CompletionHandle();
            CommonUtils.launch(ApiClientHolder.createScope(IoDispatcher.INSTANCE), null, new AudioCacheCleanup(handle, provider, activity.reciterUid, item, null), 3);
            // The observer runs on the main thread when the cleanup posts, and it stops when the
            // activity's lifecycle ends.
            handle.observe(activity, deleted -> activity.adapter.notifyItemChanged(position));
        } else {
            TrackListFragment fragment = (TrackListFragment) target;
            PlaylistEntry playlist = (PlaylistEntry) fragment.adapter.data;
            // Iterating a copy lets remove change playlist.items without a
            // ConcurrentModificationException.
            for (Object item : new ArrayList<Object>(playlist.items)) {
                if (((TrackItem) item).selected) playlist.remove((TrackItem) item);
            }
            fragment.adapter.setSelectionMode(SelectionMode.NORMAL, false);
        }
        dialog.dismiss();
    }
}
