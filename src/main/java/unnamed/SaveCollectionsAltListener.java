/*
 * Applies the ticks of the search screen's collection sheet to the shared CollectionsViewModel,
 * then hides the sheet; it holds no adapter position, so no row is redrawn afterwards.
 */
package unnamed;

import android.view.View;

import com.taldario.arabicbanglaquran.content.SearchActivity;

import java.util.List;

/**
 * Save button of the search screen's "add to collection" sheet (as SaveCollectionsListener).
 */
public final class SaveCollectionsAltListener implements View.OnClickListener {
    public final List<CollectionSelectionItem> items;
    public final SearchActivity activity;
    public final Track track;
    public final BottomDialogController dialog;
    public final byte kind;

    public SaveCollectionsAltListener(List<CollectionSelectionItem> items, SearchActivity activity, Track track, BottomDialogController dialog, byte kind) {
        this.items = items;
        this.activity = activity;
        this.track = track;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // save adds the verse only to collections newly ticked and removes it only from those
        // newly unticked; untouched rows cause no call.
        SaveCollectionsListener.save(CollectionsViewModel.getInstance(activity.getApplication()), items, track);
        dialog.hide();
    }
}
