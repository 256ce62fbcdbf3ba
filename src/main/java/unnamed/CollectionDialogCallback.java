package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The new-collection dialog of the "add to collection" sheet (kind 3 reader, 6 search): the
 * entered name becomes a new collection that holds the verse.
 */
public final class CollectionDialogCallback implements DialogCallbacks {
    public final Activity activity;
    public final Track track;
    public final byte kind;

    public CollectionDialogCallback(Activity activity, Track track, byte kind) {
        this.activity = activity;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        CollectionsViewModel collections = CollectionsViewModel.getInstance(activity.getApplication());
        collections.addVerse(collections.createCollection((String) name), track.sura, track.verse);
        return Unit.INSTANCE;
    }
}
