/*
 * Holds one shared BoundedCache, constructed with 128 when the class loads.
 */
package unnamed;

public abstract class CacheHolder {
	public static final BoundedCache CACHE;
	static {
		BoundedCache cache = new BoundedCache(128);
		CACHE = cache;
	}
}
