/*
 * List iterator over a ChangeTrackingList's delegate list that runs checkConcurrent before each
 * operation and reports additions back to the owning list. Only add changes the owner's size
 * counter; set replaces an element in place and leaves the counter alone.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ChangeTrackingListIterator extends TrackingIterator implements ListIterator {
    public final ChangeTrackingList list;

    public ChangeTrackingListIterator(ChangeTrackingList list) {
        super(list);
        this.list = list;
    }

    /**
     * Starts at the given position by asking the delegate list for its own iterator at that index.
     */
    public ChangeTrackingListIterator(ChangeTrackingList list, int index) {
        super(list, ((List) list.delegate).listIterator(index));
        this.list = list;
    }

    @Override // java.util.ListIterator
    public final void add(Object e) {
        ChangeTrackingList owner = this.list;
        // Emptiness is read before the insert, so onFirstAdded fires only when this add takes the
        // list from zero elements to one, and not, for example, when adding to a list of two.
        boolean isEmpty = owner.isEmpty();
        checkConcurrent();
        ((ListIterator) this.delegateIterator).add(e);
        owner.modCount.totalSize++;
        if (isEmpty) {
            owner.onFirstAdded();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        checkConcurrent();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        checkConcurrent();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        checkConcurrent();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        checkConcurrent();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object e) {
        checkConcurrent();
        ((ListIterator) this.delegateIterator).set(e);
    }
}
