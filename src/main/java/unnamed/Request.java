/*
 * Lifecycle contract for a request: begin, pause and clear, plus status queries and equivalence
 * checks.
 */
package unnamed;

public interface Request {
    void begin();

    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isEquivalentTo(Request request);

    boolean isResourceSet();

    boolean isRunning();

    void pause();
}
