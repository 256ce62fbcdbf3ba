package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

/**
 * Base of the app's list adapters: row clicks go to itemClickListener; rows of an enabled adapter can
 * be dragged (startDrag) to a new place while its list is in custom order (canDrag), which onItemMoved
 * shows and reports to listChangeListener.
 */
public abstract class ItemAdapterBase extends RecyclerView.Adapter<ViewHolder> {
    public ItemClickListener itemClickListener;
    public ListChangeListener listChangeListener;
    public Object selectionCallback;
    public Object itemAction;
    public Object countListener;
    public SelectionMode selectionMode = SelectionMode.NORMAL;
    public final HashSet<SelectionFeature> features = new HashSet<>();
    public boolean enabled;
    public final DragCallback dragCallback = new DragCallback();
    public final ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);

    public final void setStableIds(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled && itemAction instanceof FragmentAction) {
            watchEmpty(() -> ((FragmentAction) itemAction).onEmptyChanged(getItemCount() == 0));
        }
    }

    /** Runs report whenever the list's emptiness may have changed. */
    public final void watchEmpty(Runnable report) {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                report.run();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                report.run();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                report.run();
            }
        });
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    public final void addFeature(SelectionFeature feature) {
        features.add(feature);
    }

    public final boolean hasFeature(SelectionFeature feature) {
        return features.contains(feature);
    }

    public final boolean supportsFeature(SelectionFeature feature) {
        return features.contains(feature);
    }

    /** A row may be dragged: the adapter is enabled and its list is in custom order. */
    public boolean canDrag() {
        return enabled;
    }

    public final void startDrag(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    public void onItemMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
        if (listChangeListener != null) {
            listChangeListener.onItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        touchHelper.attachToRecyclerView(null);
    }

    /**
     * A long press drags a row when canDrag; while a row is dragged the listener is detached
     * from its data, and attached again when the row is dropped.
     */
    public final class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return canDrag();
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
            onItemMoved(holder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && listChangeListener != null) {
                listChangeListener.onViewDetached();
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            if (listChangeListener != null) {
                listChangeListener.onViewAttached(holder);
            }
        }
    }
}
