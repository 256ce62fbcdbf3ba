package unnamed;

import com.taldario.arabicbanglaquran.content.ContentActivity;

/**
 * Player callback slot of a ContentActivity; the player reaches the activity through its listener
 * list, so this holder only keeps the activity.
 */
public final class ContentCallback {
    public final ContentActivity activity;
    public final byte kind;

    public ContentCallback(ContentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
