package unnamed;

/** Compile-only stand-in for an ads component's cache; only library cases use it. */
public class CacheStore {
}
