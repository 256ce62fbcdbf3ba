/*
 * Value wrapper whose equals and hashCode both delegate to the wrapped SparseBooleanArray, so the
 * two stay consistent. A null array makes hashCode throw NullPointerException.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBoolFlags {

    public final SparseBooleanArray flags;

    public SparseBoolFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SparseBoolFlags)) {
            return false;
        }
        return flags.equals(((SparseBoolFlags) other).flags);
    }

    @Override
    public int hashCode() {
        return flags.hashCode();
    }
}
