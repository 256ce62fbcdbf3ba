/*
 * A Runnable that scrolls ContentActivity's RecyclerView to one position. It chooses a dp offset
 * from the item's view type, the adapter's contentType, the item's sura and the compact flag, then
 * converts it to pixels. It scrolls smoothly only when smooth is requested and the target is next
 * to the first visible item; otherwise it jumps straight there. The adapter must be a
 * ContentAdapter and the layout manager a LinearLayoutManager, or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.content.ContentActivity;

import java.util.List;

public final class ScrollToPositionTask implements Runnable {
    public final ContentActivity activity;
    public final int position;
    public final boolean smooth;
    public final boolean compact;

    public ScrollToPositionTask(ContentActivity activity, int position, boolean compact, boolean smooth) {
        this.activity = activity;
        this.position = position;
        this.compact = compact;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = activity.recyclerView;
        // A missing recyclerView is reported through Preconditions.q; throw null runs only if that
        // call returns.
        if (recyclerView == null) {
            Preconditions.q("recyclerview");
            throw null;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        ContentAdapter contentAdapter = (ContentAdapter) adapter;

        int position = this.position;

        List<Track> itemList = contentAdapter.items;
        int yOffset = 0;
        // A null item list leaves the offset at 0.
        if (itemList != null) {
            int itemViewType = contentAdapter.getItemViewType(position);

            // Offset in dp by view type; item types 1 and 9, or compact mode, change it.
            switch (itemViewType) {
                case 1:
                    // For content types 1 and 2, sura 1, sura 9 or compact mode gives 50 dp, and
                    // any other item gives 100 dp; other content types always get 50 dp.
                    if (contentAdapter.contentType == 1 || contentAdapter.contentType == 2) {
                        int verseType = itemList.get(position).sura;
                        yOffset = (verseType != 1 && verseType != 9 && !compact) ? 100 : 50;
                    } else {
                        yOffset = 50;
                    }
                    break;

                case 2:
                case 4:
                    yOffset = 50;
                    break;

                case 5:
                case 6:
                    int verseType = itemList.get(position).sura;
                    // Types 5 and 6 use 150 dp, dropping to 100 dp for sura 1, sura 9 or compact
                    // mode.
                    yOffset = (verseType == 1 || verseType == 9 || compact) ? 100 : 150;
                    break;

                case 7:
                    int tafsirType = itemList.get(position).sura;
                    // Type 7 uses 200 dp, dropping to 150 dp for sura 1, sura 9 or compact mode,
                    // so this type always gets the largest offset.
                    yOffset = (tafsirType != 1 && tafsirType != 9 && !compact) ? 200 : 150;
                    break;

                default:
                    break;
            }
        }

        // The density comes from Resources.getSystem(), and the cast truncates; at density 2.0,
        // 100 dp becomes 200 px.
        int paddingPx = (int) (yOffset * Resources.getSystem().getDisplayMetrics().density);
        // For example, with first visible position 10, a target of 11 scrolls smoothly, while 12
        // jumps even when smooth is set.
        boolean localSmooth = smooth && Math.abs(activity.getFirstVisiblePosition() - position) == 1;
        if (localSmooth) {
            RecyclerView view = activity.recyclerView;
            if (view == null) {
                Preconditions.q("recyclerview");
                throw null;
            }
            Context context = view.getContext();
            // OffsetSmoothScroller receives the pixel offset, so the smooth path uses the same
            // offset as the jump.
            LinearSmoothScroller smoothScroller = new OffsetSmoothScroller(context, paddingPx);
            smoothScroller.setTargetPosition(position);

            RecyclerView rv = activity.recyclerView;
            if (rv == null) {
                Preconditions.q("recyclerview");
                throw null;
            }
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            llm.startSmoothScroll(smoothScroller);
        } else {
            RecyclerView rv = activity.recyclerView;
            if (rv == null) {
                Preconditions.q("recyclerview");
                throw null;
            }
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            // The negative offset places the item's start paddingPx before the list's start edge.
            llm.scrollToPositionWithOffset(position, -paddingPx);
        }
    }
}
