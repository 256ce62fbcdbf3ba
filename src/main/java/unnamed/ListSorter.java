package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * kotlin sortWith on a mutable list.
 */
public final class ListSorter {
    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        list.sort(comparator);
    }
}
