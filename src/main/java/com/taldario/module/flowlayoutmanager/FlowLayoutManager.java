/*
 * Arranges RecyclerView items left to right in rows that wrap when the next item would pass the
 * right padding, and scrolls them vertically. onLayoutChildren measures every item once, stores
 * each position's left, top, width and height in parallel arrays along with the total content
 * height, and reuses them until the width changes, the item count changes or an adapter
 * notification invalidates them. recycleAndFill then binary-searches those arrays for the items
 * that overlap the viewport. It recycles attached views outside that range and lays out the
 * missing ones, shifted up by scrollOffset. scrollVerticallyBy and scrollToPosition only move
 * scrollOffset and work from the same arrays.
 */
package com.taldario.module.flowlayoutmanager;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;

import unnamed.MathUtils;
import unnamed.SavedState;

public final class FlowLayoutManager extends LayoutManager {
    /**
     * Distance in pixels the content is scrolled down; whenever the height is known it is kept
     * between 0 and contentSize minus the height.
     */
    public int scrollOffset;
    /**
     * Total laid-out height: the top padding, all rows and the bottom padding.
     */
    public int contentSize;
    /**
     * Item top edges in unscrolled content coordinates, indexed by adapter position; they never
     * decrease, because rows only move downward, and the binary searches rely on that.
     */
    public int[] tops = new int[0];
    public int[] lefts = new int[0];
    public int[] widths = new int[0];
    public int[] heights = new int[0];
    /**
     * When false, onLayoutChildren remeasures every item; cachedWidth and cachedItemCount are the
     * width and count the arrays were built for.
     */
    public boolean layoutValid;
    public int cachedWidth;
    public int cachedItemCount;

    /**
     * Binds and attaches the view for index and places it at its cached rectangle, shifted up by
     * scrollOffset; measureChild gives the view a measured size before layoutDecorated.
     */
    public final void layoutItem(Recycler recycler, int index, int scrollOffset) {
        View view = recycler.getViewForPosition(index);
        addView(view);
        measureChild(view, 0, 0);
        int left = this.lefts[index];
        int top = this.tops[index] - scrollOffset;
        layoutDecorated(view, left, top, left + this.widths[index], top + this.heights[index]);
    }

    /**
     * 回收不需要的 Item，并为可见区域添加 Item
     */
    public final void recycleAndFill(Recycler recycler) {
        if (this.tops.length == 0) {
            return;
        } else {
            // With no height yet, every item not already attached is laid out unscrolled, so with
            // auto-measure enabled their bounds can decide the RecyclerView's own size.
            if (this.getHeight() == 0) {
                int j = 0;
                for (int count = this.tops.length; j < count; ++j) {
                    if (findViewByPosition(j) == null) {
                        this.layoutItem(recycler, j, 0);
                    }
                }
            } else {
                int top = this.scrollOffset;
                int bottom = this.scrollOffset + this.getHeight();
                // First item whose bottom edge lies below the top of the viewport
                int low = 0;
                int high = this.tops.length - 1;
                // firstPos starts past the end and stays there if no item reaches below the
                // viewport top.
                int firstPos = high + 1;

                int mid;
                while (low <= high) {
                    // Addition binds before >>>, so this is (low + high) >>> 1; the unsigned shift
                    // keeps the midpoint non-negative even if the sum overflows.
                    mid = low + high >>> 1;
                    if (this.tops[mid] + this.heights[mid] > top) {
                        firstPos = mid;
                        high = mid - 1;
                    } else {
                        low = mid + 1;
                    }
                }

                // Bottoms are not ordered within a row, so earlier items sharing the row of the
                // item before firstPos are checked as well.
                if (firstPos > 0) {
                    int rowTop = this.tops[firstPos - 1];
                    // Example: items 2, 3 and 4 share top 100 with heights 90, 40 and 30, and the
                    // viewport top is 150. If the search returns 5, this loop walks 4, 3 and 2 and
                    // sets firstPos to 2, whose bottom at 190 is still visible.
                    for (int i = firstPos - 1; i >= 0 && this.tops[i] == rowTop; --i) {
                        if (this.tops[i] + this.heights[i] > top) {
                            firstPos = i;
                        }
                    }
                }

                // Last item whose top edge lies above the bottom of the viewport
                int lastPos = firstPos - 1;
                low = firstPos;
                high = this.tops.length - 1;
                while (low <= high) {
                    mid = low + high >>> 1;
                    if (this.tops[mid] < bottom) {
                        lastPos = mid;
                        low = mid + 1;
                    } else {
                        high = mid - 1;
                    }
                }

                int position;
                // Walks children from the last index down so that removing one does not shift
                // indices still to be visited; children outside firstPos..lastPos, or with no
                // adapter position, are recycled.
                for (position = this.getChildCount() - 1; 0 <= position; --position) {
                    View child = this.getChildAt(position);
                    if (child != null) {
                        int childPos = getPosition(child);
                        if (childPos != -1 && childPos >= firstPos && childPos <= lastPos) {
                            continue;
                        }

                        child = this.getChildAt(position);
                        this.removeViewAt(position);
                        recycler.recycleView(child);
                    }
                }

                // Only positions without an attached view are bound, so views kept by the loop
                // above are not duplicated.
                for (int pos = firstPos; pos <= lastPos; ++pos) {
                    if (findViewByPosition(pos) == null) {
                        this.layoutItem(recycler, pos, this.scrollOffset);
                    }
                }

                return;
            }
        }
    }

    /**
     * Every adapter notification lands here; the arrays are kept but rebuilt on the next layout
     * pass.
     */
    public final void invalidateCache() {
        this.layoutValid = false;
        this.requestLayout();
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public final void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        this.invalidateCache();
    }

    @Override
    public final void onItemsChanged(RecyclerView recyclerView) {
        this.invalidateCache();
    }

    @Override
    public final void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        this.invalidateCache();
    }

    @Override
    public final void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        this.invalidateCache();
    }

    @Override
    public final void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        this.invalidateCache();
    }

    @Override
    public final void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        this.invalidateCache();
    }

    @Override
    public final boolean canScrollVertically() {
        // Vertical scrolling is reported only when the content is taller than a known, non-zero
        // height.
        return this.getHeight() > 0 && this.contentSize > this.getHeight();
    }

    @Override
    public final void onLayoutChildren(Recycler recycler, State state) {
        // An empty adapter clears all views and cached geometry, so the next non-empty layout
        // starts from scratch.
        if (state.getItemCount() == 0) {
            this.detachAndScrapAttachedViews(recycler);
            int scrollOffset = 0;
            this.scrollOffset = scrollOffset;
            this.tops = new int[0];
            this.lefts = new int[0];
            this.widths = new int[0];
            this.heights = new int[0];
            this.layoutValid = false;
            this.cachedWidth = 0;
            this.cachedItemCount = 0;
            this.contentSize = scrollOffset;
        } else {
            // All views are scrapped first; recycleAndFill below reattaches only those the
            // viewport needs.
            this.detachAndScrapAttachedViews(recycler);
            // Geometry is rebuilt when invalidated, when the width changed (rows wrap
            // differently), or when the item count differs.
            if (!this.layoutValid || this.cachedWidth != this.getWidth() || this.cachedItemCount != state.getItemCount()) {
                int itemCount = state.getItemCount();
                if (this.tops.length != itemCount) {
                    this.tops = new int[itemCount];
                    this.lefts = new int[itemCount];
                    this.widths = new int[itemCount];
                    this.heights = new int[itemCount];
                }

                int paddingLeft = this.getPaddingLeft();
                // An unknown width gives an unbounded right edge, so every item goes on one row.
                int paddingRight = this.getWidth() == 0 ? Integer.MAX_VALUE : this.getWidth() - this.getPaddingRight();
                int x = paddingLeft;
                int y = this.getPaddingTop();
                int rowHeight = 0;

                for (int j = 0; j < itemCount; ++j) {
                    View view = recycler.getViewForPosition(j);

                    this.addView(view);
                    // Each item is bound and measured once to learn its decorated size, then
                    // scrapped again so the recycler can reuse it.
                    measureChild(view, 0, 0);
                    int width = getDecoratedMeasuredWidth(view);
                    int height = getDecoratedMeasuredHeight(view);
                    this.detachAndScrapView(view, recycler);
                    // Wraps when the item would cross the right edge, unless it is first in its
                    // row, so an item wider than the row still gets a row to itself. Example:
                    // inner width 300, widths 120, 120, 120 and heights 40, 60, 50: the first two
                    // items sit at x 0 and 120 on top 0, and the third would end at 360, so it
                    // wraps to top 60.
                    if (x > paddingLeft && x + width > paddingRight) {
                        y += rowHeight;
                        x = paddingLeft;
                        rowHeight = 0;
                    }

                    this.lefts[j] = x;
                    this.tops[j] = y;
                    this.widths[j] = width;
                    this.heights[j] = height;
                    x += width;
                    rowHeight = Math.max(rowHeight, height);
                }

                // For that example this gives 60 + 50 plus the bottom padding: the last row's top
                // plus its tallest item.
                paddingLeft = y + rowHeight + this.getPaddingBottom();
                this.contentSize = paddingLeft;
                this.cachedWidth = this.getWidth();
                this.cachedItemCount = itemCount;
                this.layoutValid = true;
            }

            if (this.getHeight() == 0) {
                this.scrollOffset = 0;
            } else {
                // Reclamped because a rebuilt geometry or a new height may have shortened the
                // scrollable range.
                int maxScroll = Math.max(0, this.contentSize - this.getHeight());
                this.scrollOffset = MathUtils.clamp(this.scrollOffset, 0, maxScroll);
            }

            this.recycleAndFill(recycler);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only the scroll offset is restored; the layout it triggers clamps it against the rebuilt
        // geometry.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            Parcelable superState = savedState.getSuperState();
            this.scrollOffset = savedState.scrollOffset;
            this.requestLayout();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        int verticalScrollOffset = this.scrollOffset;
        SavedState savedState = new SavedState();
        savedState.scrollOffset = verticalScrollOffset;
        return savedState;
    }

    @Override
    public final int computeVerticalScrollOffset(State state) {
        return this.scrollOffset;
    }

    @Override
    public final int computeVerticalScrollRange(State state) {
        return this.contentSize;
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Both -2 values are WRAP_CONTENT, so items take their own measured size.
        return new LayoutParams(-2, -2);
    }

    @Override
    public final void scrollToPosition(int position) {
        if (position >= 0 && position < this.tops.length) {
            // Scrolls so the item's row top meets the top padding, clamped to the scrollable
            // range; requestLayout lets onLayoutChildren place views at the new offset. Positions
            // outside the cached arrays are ignored.
            int y = this.tops[position] - this.getPaddingTop();
            int maxScroll = Math.max(0, this.contentSize - this.getHeight());
            this.scrollOffset = MathUtils.clamp(y, 0, maxScroll);
            this.requestLayout();
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, Recycler recycler, State state) {
        if (this.tops.length == 0) {
            return 0;
        } else if (this.getHeight() == 0) {
            return 0;
        } else {
            int maxScroll = Math.max(0, this.contentSize - this.getHeight());
            int scrollOffset = this.scrollOffset;
            // dy is clamped so the offset stays within 0..maxScroll, and the value returned is the
            // distance actually consumed. Example: offset 100, content 1000 and height 400 give
            // maxScroll 600, so a request of 700 becomes 500.
            dy = MathUtils.clamp(dy, -scrollOffset, maxScroll - scrollOffset);
            if (dy == 0) {
                return 0;
            } else {
                this.scrollOffset += dy;
                // Children are moved opposite to the scroll before recycleAndFill drops those that
                // left the viewport and adds those that entered.
                this.offsetChildrenVertical(-dy);
                this.recycleAndFill(recycler);
                return dy;
            }
        }
    }
}
