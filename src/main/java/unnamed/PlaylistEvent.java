package unnamed;

/**
 * What changed in a playlist of the playlist list.
 */
public enum PlaylistEvent {
    PLAYLIST_UPDATED,
    PLAYLIST_ITEMS_UPDATED
}
