package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

import java.util.List;

/**
 * The list of a main tab, by kind: 0 the bookmark collections (collections), 2 the subwise topics
 * (items), 1 the playlists (items, an ObservableReadOnlyList whose first two entries, the built-in
 * playlists, are not shown). A row click reaches itemClickListener with action 1, its menu button with
 * action 2; playlist rows pass their index in the list.
 */
public final class ItemAdapter extends ItemAdapterBase {
    public final byte kind;
    public Object items;
    public CollectionsList collections;
    public final ListUpdater updater = new ListUpdater(this, (byte) 1);
    public final ItemAdapter notifier = this;
    public final ItemAdapter adapter = this;
    public FeatureCheckCallback callback;
    public boolean autoNotify;

    public ItemAdapter(byte kind) {
        this.kind = kind;
        // The collections can be put in a custom order by dragging them (long press).
        this.enabled = kind == 0;
    }

    public ItemAdapter() {
        this((byte) 1);
    }

    /** The collections are dragged only in their custom order (2). */
    @Override
    public final boolean canDrag() {
        return enabled && collections != null && collections.order == 2;
    }

    public final void setAutoNotify(boolean autoNotify) {
        if (autoNotify && !this.autoNotify) {
            watchEmpty(this::reportEmpty);
        }
        this.autoNotify = autoNotify;
    }

    public final void reportEmpty() {
        if (callback != null) {
            callback.onEmptyChanged(getItemCount() == 0);
        }
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** ListUpdater: playlists were added (appended or inserted) at positionStart. */
    public final void notifyRangeChanged(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * The index in the data of the row at position.
     */
    public final int indexOf(int position) {
        return kind == 1 ? position + 2 : position;
    }

    public final Object getItem(int position) {
        switch (kind) {
            case 0:
                return collections.items.get(position);
            case 1:
                return ((ObservableReadOnlyList) items).get(position + 2);
            default:
                return ((List) items).get(position);
        }
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return collections == null ? 0 : collections.items.size();
            case 1:
                return items == null ? 0 : Math.max(0, ((List) items).size() - 2);
            default:
                return items == null ? 0 : ((List) items).size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (kind) {
            case 0:
                return ((CollectionItem) getItem(position)).id;
            case 1:
                return ((PlaylistEntry) getItem(position)).id;
            default:
                return ((SubwiseItem) getItem(position)).id;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.main_list_item_collection
                : kind == 1 ? R.layout.player_list_item_playlist : R.layout.main_list_item_subwise;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        View itemView = holder.itemView;
        Object item = getItem(position);
        TextView title = itemView.findViewById(R.id.title);
        TextView count = itemView.findViewById(R.id.count);
        switch (kind) {
            case 0:
                title.setText(((CollectionItem) item).title);
                count.setText(NumberFormatter.format(((CollectionItem) item).verses.size()));
                break;
            case 1:
                title.setText(((PlaylistEntry) item).name);
                count.setText(NumberFormatter.format(((PlaylistEntry) item).items.size()));
                break;
            default:
                title.setText(((SubwiseItem) item).title);
                break;
        }
        itemView.setOnClickListener(view -> onRowClicked(holder, view, 1));
        View menu = itemView.findViewById(R.id.menu);
        if (menu != null) {
            menu.setOnClickListener(view -> onRowClicked(holder, view, 2));
        }
    }

    public final void onRowClicked(ViewHolder holder, View view, int action) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
            itemClickListener.onItemClick(view, indexOf(position), getItem(position), action);
        }
    }
}
