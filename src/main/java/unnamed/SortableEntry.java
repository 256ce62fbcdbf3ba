/*
 * Abstract base combining Map.Entry and Comparable, with no members of its own.
 */
package unnamed;

import java.util.Map;

public abstract class SortableEntry implements Map.Entry, Comparable {
}
