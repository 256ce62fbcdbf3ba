package unnamed;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (task continuation); no job reaches it.
 */
public interface ResultSink {
    Result apply(Object result);
}
