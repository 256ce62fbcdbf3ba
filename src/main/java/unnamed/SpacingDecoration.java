package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around the store's rows: kind 0 the reciter tiles on every side, kind 1 the other rows
 * above and below.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final byte kind;

    public SpacingDecoration(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        if (kind == 0) {
            outRect.set(space, space, space, space);
        } else {
            outRect.set(0, space, 0, space);
        }
    }
}
