/*
 * Compares two versions of a playlist's track list for DiffUtil. Rows match when their track ids
 * are equal, and contents match only when both positions hold the very same object.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

/**
 * Differences between two versions of a playlist's surahs (none before the first): a row is the same
 * surah when the ids match.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;
    public final byte kind;

    public ListDiffCallback(PlaylistEntry oldEntry, PlaylistEntry newEntry, byte kind) {
        // A null entry counts as an empty list, so diffing null against a three-track playlist
        // reports three insertions.
        this.oldItems = oldEntry == null ? Collections.emptyList() : oldEntry.items;
        this.newItems = newEntry == null ? Collections.emptyList() : newEntry.items;
        this.kind = kind;
    }

    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return ((TrackItem) oldItems.get(oldPosition)).id == ((TrackItem) newItems.get(newPosition)).id;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // This is reference equality: a track with the same id but held in a new object is treated
        // as changed and its row is rebound.
        return oldItems.get(oldPosition) == newItems.get(newPosition);
    }
}
