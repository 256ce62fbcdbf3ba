package unnamed;

/**
 * Compile-only stand-in for a Firebase DataTransport internal (event-store task); no job reaches it.
 */
public interface DbTask {
    Object execute();
}
