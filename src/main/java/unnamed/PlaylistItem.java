package unnamed;

/** A playlist offered in the "add to playlist" sheet; selected when the user picks it. */
public final class PlaylistItem extends SelectableItem {
    public final PlaylistEntry playlist;

    public PlaylistItem(PlaylistEntry playlist) {
        this.playlist = playlist;
    }
}
