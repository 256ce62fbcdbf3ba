package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings the target row to the top of the list with its first offset pixels
 * (the row's header part) scrolled out above it, as scrollToPositionWithOffset(pos, -offset) does.
 */
public final class OffsetSmoothScroller extends LinearSmoothScroller {
    public final int offset;

    public OffsetSmoothScroller(Context context, int offset) {
        super(context);
        this.offset = offset;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return boxStart - this.offset - viewStart;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
