package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Compile-only stand-in for kotlinx.serialization's parametrized cache entry; only library cases use it. */
public class SerializerCacheEntry {
    public final ConcurrentHashMap byArgs = new ConcurrentHashMap();
}
