package unnamed;

import com.taldario.arabicbanglaquran.content.service.ContentPlayer;

/**
 * Reads the verse player's session for the reading screens. The player keeps the content type of
 * the screen that started it in repeatMode, so a session is active for a type while it is not
 * stopped and was started for that type.
 */
public final class SessionLookup {

    public static PlaybackState2 getState() {
        ContentPlayer player = ContentPlayer.instance;
        return player != null ? player.playbackState : PlaybackState2.STOP;
    }

    public static boolean isActiveFor(int contentType) {
        ContentPlayer player = ContentPlayer.instance;
        return player != null && player.playbackState != PlaybackState2.STOP && player.repeatMode == contentType;
    }

    public static boolean isCurrent(int contentType) {
        return isActiveFor(contentType);
    }

    /**
     * Whether the collection already holds the verse.
     */
    public static boolean contains(CollectionItem collection, int sura, int verse) {
        return CollectionsViewModel.indexOf(collection, sura, verse) >= 0;
    }
}
