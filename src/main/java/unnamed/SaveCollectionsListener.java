package unnamed;

import android.view.View;

import com.taldario.arabicbanglaquran.content.ContentActivity;

import java.util.List;

/**
 * Save button of the reader's "add to collection" sheet: the verse is added to the newly checked
 * collections and taken out of the unchecked ones, then the sheet closes and the row is redrawn.
 */
public final class SaveCollectionsListener implements View.OnClickListener {
    public final List<CollectionSelectionItem> items;
    public final ContentActivity activity;
    public final Track track;
    public final int position;
    public final BottomDialogController dialog;

    public SaveCollectionsListener(List<CollectionSelectionItem> items, ContentActivity activity, Track track, int position, BottomDialogController dialog) {
        this.items = items;
        this.activity = activity;
        this.track = track;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        save(CollectionsViewModel.getInstance(activity.getApplication()), items, track);
        dialog.hide();
        activity.contentAdapter.notifyItemChanged(position);
    }

    public static void save(CollectionsViewModel collections, List<CollectionSelectionItem> items, Track track) {
        for (CollectionSelectionItem item : items) {
            if (item.selected && !item.initiallySelected) {
                collections.addVerse(item.collection, track.sura, track.verse);
            } else if (!item.selected && item.initiallySelected) {
                collections.removeVerse(item.collection, track.sura, track.verse);
            }
        }
    }
}
