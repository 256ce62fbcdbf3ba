package unnamed;

import java.util.Comparator;

/**
 * Orders the texts of assets/texts.json by their display position.
 */
public final class NullsLastComparator implements Comparator<Object> {
    public final byte kind;

    public NullsLastComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((SearchField) first).position, ((SearchField) second).position);
    }
}
