/*
 * Compares items for sorting according to kind: 14 compares playlist entries by creation time, 25
 * and 27 compare search fields by position, and every other kind compares reciters by id.
 */
package unnamed;

import java.util.Comparator;

/** kind 13 and 15 order reciters by id, 14 playlists by creation time, 25 and 27 texts by position. */
public final class ComparatorFactory implements Comparator {
    public final byte kind;

    public ComparatorFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 14:
                return Long.compare(((PlaylistEntry) first).createdAt, ((PlaylistEntry) second).createdAt);
            case 25:
            case 27:
                return Integer.compare(((SearchField) first).position, ((SearchField) second).position);
            default:
                // Objects of another type reach this cast and throw ClassCastException.
                return Integer.compare(((Reciter) first).id, ((Reciter) second).id);
        }
    }
}
