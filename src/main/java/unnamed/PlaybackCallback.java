package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.content.ContentActivity;

import kotlinx.coroutines.Dispatchers;

/**
 * Scroll listener of the verse list: after each scroll the last-read position, the slider and the
 * current label follow the first visible verse (ContentSuspendTask 1, on the main thread).
 */
public final class PlaybackCallback extends RecyclerView.OnScrollListener {
    public final ContentActivity activity;
    public final byte kind;

    public PlaybackCallback(ContentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CoroutineLauncher.launch(ScopeFactory.create(Dispatchers.getMain()), null, new ContentSuspendTask(activity, null, (byte) 1), 3);
    }
}
