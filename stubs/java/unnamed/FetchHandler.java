package unnamed;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (fetch continuation); no job reaches it.
 */
public interface FetchHandler {
    Object handleFetchResult(Result task);
}
