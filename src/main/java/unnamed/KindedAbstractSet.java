/*
 * Set base whose bulk operations depend on a kind byte fixed at construction. Kind 1 changes
 * removeAll and retainAll, kind 0 changes both toArray methods, and any other value keeps
 * AbstractSet's behaviour.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class KindedAbstractSet extends AbstractSet {
	public final byte kind;

	public KindedAbstractSet(byte kind) {
		super();
		this.kind = kind;
	}

	@Override
	public boolean removeAll(Collection c) {
		switch (kind) {
			case 0:
			default:
				return super.removeAll(c);
			case 1:
				// Kind 1 hands removal to LocalCacheMap.removeAllImpl instead of the inherited
				// iteration.
				return LocalCacheMap.removeAllImpl(this, c);
		}
	}

	@Override
	public boolean retainAll(Collection c) {
		switch (kind) {
			case 0:
			default:
				return super.retainAll(c);
			case 1:
				// Dereferencing c makes a null argument throw here, before delegating.
				c.getClass();
				return super.retainAll(c);
		}
	}

	@Override
	public final Object[] toArray() {
		switch (kind) {
			case 0:
				// Kind 0 builds a list from this set with ListFactory.newArrayList and returns
				// that list's array, rather than iterating the set directly.
				return ListFactory.newArrayList(this).toArray();
			default:
				return super.toArray();
		}
	}

	@Override
	public final Object[] toArray(Object[] a) {
		switch (kind) {
			case 0:
				return ListFactory.newArrayList(this).toArray(a);
			default:
				return super.toArray(a);
		}
	}
}
