package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a concurrent map instance.
 */
public final class ConcurrentMapHolder {
  public final ConcurrentHashMap map = new ConcurrentHashMap();
}
