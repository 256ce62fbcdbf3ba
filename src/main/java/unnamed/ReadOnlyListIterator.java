/*
 * ListIterator over a ReadOnlyList that moves a cursor between elements and rejects add and set
 * with UnsupportedOperationException. The size is captured once at construction, so hasNext and
 * hasPrevious keep the cursor within 0 to that size.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends BaseIterator implements ListIterator {
  public final ReadOnlyList list;
  public final int size;
  public int cursor;

  public ReadOnlyListIterator(ReadOnlyList list, int cursor) {
    super((byte) 3);
    final int size = list.size();
    // The starting cursor may equal the size, placing it after the last element. For size 3 and
    // cursor 3, hasNext is false and previous returns the element at index 2.
    IndexChecks.checkPositionIndex(cursor, size);
    this.size = size;
    this.cursor = cursor;
    this.list = list;
  }

  @Override
  public final void add(Object object) {
    throw new UnsupportedOperationException();
  }

  public final Object getElement(int index) {
    return this.list.get(index);
  }

  @Override
  public final boolean hasNext() {
    return this.cursor < this.size;
  }

  @Override
  public final boolean hasPrevious() {
    return this.cursor > 0;
  }

  @Override
  public final Object next() {
    if (this.hasNext()) {
      return this.getElement(this.cursor++);
    }
    // The helper is called when no element remains; null is returned only if that helper returns.
    LogHelper.throwNoSuchElement();
    return null;
  }

  @Override
  public final int nextIndex() {
    return this.cursor;
  }

  @Override
  public final Object previous() {
    if (this.hasPrevious()) {
      return this.getElement(--this.cursor);
    }
    LogHelper.throwNoSuchElement();
    return null;
  }

  @Override
  public final int previousIndex() {
    // Gives -1 when the cursor is at the start.
    return this.cursor - 1;
  }

  @Override
  public final void set(Object object) {
    throw new UnsupportedOperationException();
  }
}
