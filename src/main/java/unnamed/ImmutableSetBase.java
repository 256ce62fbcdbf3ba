/*
 * Gives a set base class the Set contracts for equality and hashing, plus a list view that is
 * built on first use and then cached. Subclasses supply iteration and membership; createAsList can
 * be overridden to supply a different list view.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends hq3 implements Set {
    /**
     * The field is transient, so the cache is not serialized and is rebuilt on the next asList
     * call.
     */
    public transient gs3 asListCache;

    @Override
    public gs3 asList() {
        gs3 cached = this.asListCache;
        if (cached == null) {
            cached = createAsList();
            this.asListCache = cached;
        }
        return cached;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Set with the same size that contains all of this set's elements counts as equal,
        // whatever its class.
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (size() == set.size()) {
                    if (containsAll(set)) {
                        return true;
                    }
                    return false;
                }
                return false;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // The sum of element hashes, with null counting as 0, matches the Set hashCode
            // contract, so equal sets hash equally.
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    public gs3 createAsList() {
        // Copies the elements into an array through toArray(hq3.t) and builds a gs3 of exactly
        // that length.
        Object[] array = toArray(hq3.t);
        yq3 shared = gs3.u;
        return gs3.i(array, array.length);
    }
}
