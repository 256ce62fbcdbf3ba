package unnamed;

import java.util.HashMap;

/**
 * Compile-only stand-in for a Firebase internal (deferred request map); no job reaches it.
 */
public final class KeyedMap extends HashMap<Object, Object> {
}
