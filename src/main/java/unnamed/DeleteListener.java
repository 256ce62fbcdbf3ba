package unnamed;

import android.content.DialogInterface;

/**
 * Positive button of the playlist delete confirmation: deletes the playlist at position.
 */
public final class DeleteListener implements DialogInterface.OnClickListener {
    public final PlaylistsFragment fragment;
    public final int position;
    public final byte kind;

    public DeleteListener(PlaylistsFragment fragment, int position, byte kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removing from the playlists list saves the change and updates the list on screen.
        ((ObservableReadOnlyList) fragment.playlistAdapter.items).remove(position);
    }
}
