package unnamed;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (throttled fetch); no job reaches it.
 */
public final class ThrottledFetchException extends Exception {
}
