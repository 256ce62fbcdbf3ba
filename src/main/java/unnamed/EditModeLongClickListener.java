/*
 * Handles a long press on a track row. Outside edit mode it switches the adapter into edit mode,
 * selects the pressed item and tells the fragment the new count. Inside edit mode it starts a drag
 * only when the adapter is sortable and its data is a playlist entry of type 2.
 */
package unnamed;

import android.view.View;

public final class EditModeLongClickListener implements View.OnLongClickListener {
    public final MultiModeAdapter adapter;
    public final TrackItem item;
    public final TrackViewHolder holder;

    public EditModeLongClickListener(MultiModeAdapter listAdapter, TrackItem trackItem, TrackViewHolder trackViewHolder) {
        this.adapter = listAdapter;
        this.item = trackItem;
        this.holder = trackViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SelectionMode selectionMode = SelectionMode.EDIT;
        MultiModeAdapter listAdapter = this.adapter;
        // Already in edit mode: a long press never changes the selection. It only starts a drag,
        // or returns false so the press is not consumed.
        if (listAdapter.selectionMode == selectionMode) {
            if (listAdapter.hasFeature(SelectionFeature.SORTABLE)) {
                PlaylistEntry playlistEntry = (PlaylistEntry) listAdapter.data;
                if (playlistEntry != null && playlistEntry.type == 2) {
                    listAdapter.startDrag(this.holder);
                    return true;
                }
            }
            return false;
        }
        listAdapter.selectionMode = selectionMode;
        // The fragment is told about the mode change before the item is selected, and both
        // callbacks are skipped when no fragment is attached.
        TrackListFragment trackListFragment = (TrackListFragment) listAdapter.modeCallback;
        if (trackListFragment != null) {
            trackListFragment.setSelectionMode(selectionMode);
        }
        TrackItem trackItem = this.item;
        trackItem.selected = true;
        // selectedAt records when this item joined the selection.
        trackItem.selectedAt = System.currentTimeMillis();
        listAdapter.selectedNumber++;
        TrackListFragment trackListFragment2 = (TrackListFragment) listAdapter.modeCallback;
        if (trackListFragment2 != null) {
            trackListFragment2.updateSelectionState(listAdapter.selectedNumber);
        }
        listAdapter.refresh();
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
