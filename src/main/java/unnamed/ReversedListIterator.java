/*
 * Presents a ListIterator over a reversed view by running the delegate backwards. Forward moves
 * use the delegate's backward moves and the other way round, and indices are mapped through the
 * owning ReversedList.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator {
    public final ListIterator delegate;
    public final ReversedList owner;
    /**
     * Set by next or previous and cleared by add or remove, so remove and set work only right
     * after a move.
     */
    public boolean canRemove;

    public ReversedListIterator(final ReversedList owner, final ListIterator delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void add(final Object o) {
        this.delegate.add(o);
        // Stepping back over the new element keeps the ListIterator contract in reversed order:
        // next is unaffected and previous returns the new element.
        this.delegate.previous();
        this.canRemove = false;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        if (this.delegate.hasPrevious()) {
            this.canRemove = true;
            return this.delegate.previous();
        }

        LogHelper.fail();
        return null;
    }

    @Override
    public int nextIndex() {
        return this.owner.reverseIndex(this.delegate.nextIndex());
    }

    @Override
    public Object previous() {
        if (this.delegate.hasNext()) {
            this.canRemove = true;
            return this.delegate.next();
        }

        LogHelper.fail();
        return null;
    }

    @Override
    public int previousIndex() {
        // previousIndex is one less than nextIndex, as the ListIterator contract requires.
        return this.nextIndex() - 1;
    }

    @Override
    public void remove() {
        Assertions.checkState("no calls to next() since the last call to remove()", this.canRemove);
        this.delegate.remove();
        this.canRemove = false;
    }

    @Override
    public void set(final Object o) {
        if (this.canRemove) {
            this.delegate.set(o);
            return;
        }

        StateChecks.fail();
    }
}
