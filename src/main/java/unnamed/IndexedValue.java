/*
 * Pairs an int index with any value, equal when both index and value match.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexedValue)) return false;
        IndexedValue that = (IndexedValue) other;
        if (this.index != that.index) return false;
        if (!Preconditions.equal(this.value, that.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int valueHash = 0;
        int indexHash = Integer.hashCode(this.index);
        Object current = this.value;
        if (current != null) {
            valueHash = current.hashCode();
        }

        // A null value hashes as 0, so index 2 with null gives 2 * 31 + 0 = 62; equal objects get
        // equal hashes since equals uses the same two fields.
        return indexHash * 31 + valueHash;
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
