package unnamed;

import android.view.View;

/**
 * Long press on a surah row: starts dragging it when the list is in custom order.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final MultiModeAdapter adapter;
    public final ViewHolder holder;
    public final byte kind;

    public LongClickHandler(MultiModeAdapter adapter, ViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!adapter.canDrag()) {
            return false;
        }
        adapter.startDrag(holder);
        return true;
    }
}
