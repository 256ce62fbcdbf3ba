/*
 * Listens for collection updates and, on the activity's main handler, shows the loading overlay
 * when the activity is still alive and showing content type 3.
 */
package unnamed;

import com.taldario.arabicbanglaquran.content.ContentActivity;

/**
 * Reloads a collection reader (type 3) when the bookmark collections change.
 */
public final class ActivityListener implements CollectionsViewModel.Listener {
    public final ContentActivity activity;
    public final byte kind;

    public ActivityListener(ContentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCollectionsUpdate(UpdateType type, CollectionsList collections) {
        // The update is posted to the main handler so the view work runs on the main thread, and
        // the destroyed check covers a post that runs after the activity has closed.
        activity.mainHandler.post(() -> {
            if (!activity.isDestroyed() && activity.contentType == 3) {
                activity.showLoadingOverlay();
            }
        });
    }
}
