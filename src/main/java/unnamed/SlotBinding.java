/*
 * Binds an index to one slot of an owner. The cell is read once, from owner.cells[slot], when the
 * binding is created.
 */
package unnamed;

public abstract class SlotBinding {
    public final SlotOwner owner;
    public final int index;
    public final int slot;
    public final Cell cell;

    public SlotBinding(final int index, final SlotOwner owner, final int slot) {
        this.index = index;
        this.owner = owner;
        this.slot = slot;
        // A slot outside the cells array throws here; replacing that array element later is not
        // seen by this binding.
        this.cell = owner.cells[slot];
    }

    /** Never merges in this base class. */
    public boolean canMerge(SlotBinding binding) {
        // A non-null binding of any other subclass throws ClassCastException before false is
        // returned.
        SlotBindingImpl impl = (SlotBindingImpl) binding;
        return false;
    }

    public abstract int getWidth();
}
