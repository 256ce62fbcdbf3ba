/*
 * Needs both a RecyclerView from setRecyclerView and a handle view from setViewProvider; until
 * both are set, updateHandle and onTouchEvent do nothing of their own. Scrolling moves the handle
 * through updateHandle, while a touch down or move sets the list position and the handle directly
 * from the touch height.
 */
package com.taldario.module.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ScrollerViewProvider;

/**
 * A fast-scroll strip beside a list: its handle follows the list's scroll position, and dragging
 * along the strip jumps the list to the same fraction of its rows. The handle is hidden while the
 * list fits on screen.
 */
public final class FastScroller extends FrameLayout {
    public RecyclerView recyclerView;
    public View handle;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScroller(Context context) {
        this(context, null);
    }

    public final void setViewProvider(ScrollerViewProvider provider) {
        removeAllViews();
        handle = provider.provideHandleView(this);
        addView(handle);
        // The handle starts hidden until updateHandle finds something to scroll.
        handle.setVisibility(INVISIBLE);
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                updateHandle();
            }
        });
    }

    public final void updateHandle() {
        if (handle == null || recyclerView == null) {
            return;
        }
        // Total content height minus the visible part; 0 or less means the list fits and there is
        // nothing to scroll.
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if (range <= 0) {
            handle.setVisibility(INVISIBLE);
            return;
        }
        handle.setVisibility(VISIBLE);
        float fraction = recyclerView.computeVerticalScrollOffset() / (float) range;
        // For example, offset 300 of range 1200 gives 0.25; with a strip 800 high and a handle 80
        // high, the handle's y is 180.
        handle.setY((getHeight() - handle.getHeight()) * Math.min(1f, fraction));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || handle == null || handle.getVisibility() != VISIBLE) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int count = adapter != null ? adapter.getItemCount() : 0;
            if (count > 0) {
                float fraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                // For example, 101 rows at fraction 0.5 scroll to row 50; a touch above or below
                // the strip is clamped to the first or last row.
                recyclerView.scrollToPosition(Math.round(fraction * (count - 1)));
                handle.setY((getHeight() - handle.getHeight()) * fraction);
            }
            return true;
        }
        // UP is consumed to end the gesture; other actions, such as CANCEL, go to the default
        // handling.
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }
}
