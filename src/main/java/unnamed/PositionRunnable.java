package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.content.SearchActivity;

/**
 * Redraws one row of the search screen's table chooser (the table that was chosen before).
 */
public final class PositionRunnable implements Runnable {
    public final SearchActivity activity;
    public final int position;
    public final byte kind;

    public PositionRunnable(SearchActivity activity, int position, byte kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView.Adapter adapter = activity.textRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
