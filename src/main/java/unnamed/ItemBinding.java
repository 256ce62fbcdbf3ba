/*
 * Reacts to changes in one playlist according to kind. Kinds 0 and 4 mirror the change in a
 * MultiModeAdapter's rows, and kind 1 sets or clears the favorite flag on the track's info. Kind 2
 * updates the PlayerStateManager: it stamps the playlist's update time and notifies the list of
 * playlists at that playlist's index. Each handler switches on kind, so the target must be of the
 * type its kind casts to.
 */
package unnamed;


/**
 * Listens to one playlist. kind picks the target: 0 FavoritesFragment and 4 MultiModeAdapter
 * (their rows follow the playlist), 1 FavoritesStore (keeps TrackInfo.favorite in step), 2
 * PlayerStateManager (schedules the save and forgets a removed last played item), 3 QuranPlayer
 * (ObservableReadOnlyList stops it when its playlist is removed).
 */
public final class ItemBinding {
    public final Object target;
    public final byte kind;

    public ItemBinding(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onTrackAdded(PlaylistEntry playlist, TrackItem track, int index) {
        switch (kind) {
            case 0: case 4: adapter().notifyItemInserted(index); break;
            case 1: setFavorite(track, true); break;
            case 2: itemsChanged(playlist, PlaylistEvent.PLAYLIST_ITEMS_UPDATED); break;
        }
    }

    public final void onTrackRemoved(PlaylistEntry playlist, TrackItem track, int index) {
        switch (kind) {
            case 0: case 4: adapter().notifyItemRemoved(index); break;
            case 1: setFavorite(track, false); break;
            case 2:
                PlayerStateManager manager = (PlayerStateManager) target;
                // When the removed track is the one currently playing from this playlist (compared
                // by reference), the saved last played item is cleared before the list is
                // notified.
                if (playlist == manager.currentPlaylist && track == manager.currentTrack) manager.saveLastPlayed(null);
                itemsChanged(playlist, PlaylistEvent.PLAYLIST_ITEMS_UPDATED);
                break;
        }
    }

    public final void onTrackChanged(PlaylistEntry playlist, TrackItem track, int index) {
        // A negative index means there is no row to refresh, so nothing is notified.
        if ((kind == 0 || kind == 4) && index >= 0) adapter().notifyItemChanged(index);
    }

    public final void onTrackMoved(PlaylistEntry playlist, int from, int to) {
        switch (kind) {
            case 0: case 4: adapter().notifyItemMoved(from, to); break;
            case 2: itemsChanged(playlist, PlaylistEvent.PLAYLIST_ITEMS_UPDATED); break;
        }
    }

    /** Sort order or name changed. */
    public final void onPlaylistChanged(PlaylistEntry playlist) {
        switch (kind) {
            case 0: case 4: adapter().notifyDataSetChanged(); break;
            case 2: itemsChanged(playlist, PlaylistEvent.PLAYLIST_UPDATED); break;
        }
    }

    private MultiModeAdapter adapter() {
        // Kind 0 holds the fragment and reads its adapter field at each call; kind 4 holds the
        // adapter itself.
        return kind == 0 ? ((FavoritesFragment) target).adapter : (MultiModeAdapter) target;
    }

    private static void setFavorite(TrackItem track, boolean favorite) {
        TrackInfo info = track.info;
        // A track without info has no flag to keep in step.
        if (info == null) return;
        synchronized (info.lock) {
            info.favorite = favorite;
        }
    }

    private void itemsChanged(PlaylistEntry playlist, PlaylistEvent event) {
        PlayerStateManager manager = (PlayerStateManager) target;
        // The update time is stamped even when the playlist is not found in the manager's list
        // below.
        playlist.updatedAt = System.currentTimeMillis();
        ObservableReadOnlyList playlists = manager.getPlaylistsWithTracks();
        int index = playlists.indexOf(playlist);
        // Only a playlist present in the list gets an event; for example, if indexOf returns 3,
        // position 3 is notified with the given event.
        if (index >= 0) playlists.notifyChanged(index, event);
    }
}
