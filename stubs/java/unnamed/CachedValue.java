package unnamed;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (cached config container); no job reaches it.
 */
public final class CachedValue {
}
