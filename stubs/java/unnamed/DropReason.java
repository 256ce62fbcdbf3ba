package unnamed;

/**
 * Compile-only stand-in for a Firebase DataTransport internal (drop reason); no job reaches it.
 */
public enum DropReason {
    INVALID_PAYLOD
}
