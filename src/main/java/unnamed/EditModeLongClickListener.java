package unnamed;

import android.view.View;

public final class EditModeLongClickListener implements View.OnLongClickListener {
    public final SelectableListAdapter adapter;
    public final TrackItem item;
    public final TrackViewHolder holder;

    public EditModeLongClickListener(SelectableListAdapter listAdapter, TrackItem trackItem, TrackViewHolder trackViewHolder) {
        this.adapter = listAdapter;
        this.item = trackItem;
        this.holder = trackViewHolder;
    }

    /**
     * In edit mode a long press only starts a drag, and only for sortable lists whose data is a
     * PlaylistEntry of kind 2. Otherwise it returns false, so the press is not consumed.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SelectionMode selectionMode = SelectionMode.EDIT;
        SelectableListAdapter listAdapter = this.adapter;
        if (listAdapter.mode == selectionMode) {
            if (listAdapter.hasFeature(SelectionFeature.SORTABLE)) {
                PlaylistEntry playlistEntry = (PlaylistEntry) listAdapter.data;
                if (playlistEntry != null && playlistEntry.kind == 2) {
                    listAdapter.startDrag(this.holder);
                    return true;
                }
            }
            return false;
        }
        // The first long press outside edit mode switches to edit mode and selects this item with
        // a timestamp. This happens before the fragment is told the new count.
        listAdapter.mode = selectionMode;
        TrackListFragment trackListFragment = (TrackListFragment) listAdapter.modeCallback;
        if (trackListFragment != null) {
            trackListFragment.setSelectionMode(selectionMode);
        }
        TrackItem trackItem = this.item;
        trackItem.selected = true;
        trackItem.selectedAt = System.currentTimeMillis();
        listAdapter.selectedNumber++;
        TrackListFragment trackListFragment2 = (TrackListFragment) listAdapter.modeCallback;
        if (trackListFragment2 != null) {
            trackListFragment2.updateSelectionState(listAdapter.selectedNumber);
        }
        listAdapter.refresh();
        return true;
    }
}
