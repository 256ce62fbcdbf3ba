/*
 * Pairs a reference table with a position in it, both fixed at construction.
 */
package unnamed;

public final class IndexedReference {
    public final ReferenceTable owner;
    public final int index;

    public IndexedReference(ReferenceTable owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
