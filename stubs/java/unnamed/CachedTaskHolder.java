package unnamed;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (config cache client); no job reaches it.
 */
public final class CachedTaskHolder {
    public Result cachedTask;
}
