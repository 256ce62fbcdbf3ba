/*
 * Immutable set holding exactly one non-null element. Its size is always 1, and each view,
 * iterator and string form is built from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends ReadOnlySetBase {

  public final transient Object element;

  public SingleElementSet(Object element) {
    // getClass throws on a null element, so the set never holds null.
    element.getClass();
    this.element = element;
  }

  @Override
  public final ReadOnlyList asList() {
    ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
    Object[] elements = {element};
    ArrayChecks.checkElementsNotNull(elements, 1);
    return ReadOnlyList.fromArray(elements, 1);
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    // Writes into slot 0 only and reports one element copied, so dst needs at least one slot.
    dst[0] = element;
    return 1;
  }

  @Override
  public final boolean contains(Object target) {
    return element.equals(target);
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final ReadOnlyIterator listIterator() {
    return new SingletonIterator(element);
  }

  @Override
  public final int hashCode() {
    // Equals the element's hash, which is the sum of member hashes for a one-element set.
    return element.hashCode();
  }

  @Override
  public final Iterator iterator() {
    return listIterator();
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    // The output is the element's string in brackets, such as [x]; the capacity helper is given
    // the two extra characters.
    String elementToString = element.toString();
    int capacity = StringUtils2.capacityFor(elementToString, 2);
    StringBuilder builder = new StringBuilder(capacity);

    return builder.append('[').append(elementToString).append(']').toString();
  }
}
