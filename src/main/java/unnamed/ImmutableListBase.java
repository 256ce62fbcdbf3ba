/*
 * Base for immutable random-access lists. The static factories gather elements into an array, pass
 * it to ElementChecks.checkElementsNotNull and wrap it in an ArrayImmutableList, and a zero-length
 * result becomes the shared EMPTY list. equals, hashCode, indexOf, lastIndexOf and copyIntoArray
 * rely only on size() and get(i). Iteration goes through EmptyArrays iterators and subList through
 * SubListView, while each index-based mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableListBase extends ReadOnlyCollection implements List, RandomAccess {
    public static final EmptyArrays EMPTY_ITERATOR = new EmptyArrays(ArrayImmutableList.EMPTY, 0);

    public static ArrayImmutableList of(Object obj) {
        Object[] array = {obj};
        ElementChecks.checkElementsNotNull(array, 1);
        return wrapArray(array, 1);
    }

    public static ArrayImmutableList of(Object obj, Object obj2) {
        Object[] array = {obj, obj2};
        ElementChecks.checkElementsNotNull(array, 2);
        return wrapArray(array, 2);
    }

    public static ArrayImmutableList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] array = {l, l2, l3, l4, l5};
        ElementChecks.checkElementsNotNull(array, 5);
        return wrapArray(array, 5);
    }

    /**
     * The twelve fixed arguments come first, in order, followed by the varargs; with two extra
     * elements the array has length 14 and the extras sit at indexes 12 and 13.
     */
    public static ArrayImmutableList of(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object... others) {
        int length = others.length + 12;
        Object[] all = new Object[length];
        all[0] = obj;
        all[1] = obj2;
        all[2] = obj3;
        all[3] = obj4;
        all[4] = obj5;
        all[5] = obj6;
        all[6] = obj7;
        all[7] = obj8;
        all[8] = obj9;
        all[9] = obj10;
        all[10] = obj11;
        all[11] = obj12;
        System.arraycopy(others, 0, all, 12, others.length);
        ElementChecks.checkElementsNotNull(all, length);
        return wrapArray(all, length);
    }

    /**
     * A ReadOnlyCollection is reused through asList, and its elements are not checked again; only
     * a partial list is copied into a new array. Any other collection is snapshotted with toArray
     * and null-checked.
     */
    public static ImmutableListBase copyOfCollection(Collection collection) {
        if (collection instanceof ReadOnlyCollection) {
            ImmutableListBase list = ((ReadOnlyCollection) collection).asList();
            if (list.isPartial()) {
                Object[] array = list.toArray(ReadOnlyCollection.EMPTY_ARRAY);
                list = wrapArray(array, array.length);
            }
            return list;
        }
        Object[] array = collection.toArray();
        int length = array.length;
        ElementChecks.checkElementsNotNull(array, length);
        return wrapArray(array, length);
    }

    /**
     * An empty input returns the shared EMPTY list without cloning. Otherwise the array is cloned
     * first, so the list is built from a copy and not from the caller's array.
     */
    public static ArrayImmutableList copyOf(Object[] elements) {
        if (elements.length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        Object[] copy = (Object[]) elements.clone();
        int length = copy.length;
        ElementChecks.checkElementsNotNull(copy, length);
        return wrapArray(copy, length);
    }

    /**
     * Length 0 always yields the shared EMPTY instance; any other length passes the array and
     * length to a new ArrayImmutableList.
     */
    public static ArrayImmutableList wrapArray(Object[] elements, int length) {
        return length == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(elements, length);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Sizes are compared first. A RandomAccess list is then compared index by index, and any other
     * list by walking both iterators together, which fails if the other list still has elements
     * left. Objects.equals lets nulls on the other side be compared without throwing.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!Objects.equals(get(i), list.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            ReadOnlyListIterator ownIterator = listIterator(0);
            Iterator iterator = list.iterator();
            while (ownIterator.hasNext()) {
                if (!iterator.hasNext() || !Objects.equals(ownIterator.next(), iterator.next())) {
                    return false;
                }
            }
            if (!iterator.hasNext()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final ImmutableListBase asList() {
        return this;
    }

    @Override
    public int copyIntoArray(Object[] dest, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[offset + i] = get(i);
        }
        return offset + size;
    }

    /**
     * Follows the List.hashCode formula, starting from 1 and computing 31 * hash + element hash,
     * so a one-element list [x] hashes to 31 + x.hashCode(). A null element would throw
     * NullPointerException here.
     */
    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    /**
     * Bounds are checked first. The full range returns this list, an empty range returns EMPTY,
     * and any other range gets a view from start and length; for example, subList(1, 3) on five
     * elements gives a view starting at 1 with length 2.
     */
    @Override
    public ImmutableListBase subList(int from, int to) {
        Checks.checkPositionIndexes(from, to, size());
        int length = to - from;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new SubListView(this, from, length);
    }

    @Override
    public final int indexOf(Object obj) {
        // null is never matched, so searching for it returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans down from the last index, so the highest matching index is returned.
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * After the position check, an empty list always gets the shared EMPTY_ITERATOR instead of a
     * new one.
     */
    @Override
    public final EmptyArrays listIterator(int index) {
        Checks.checkPositionIndex(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new EmptyArrays(this, index);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
