package unnamed;

/**
 * Compile-only stand-in for a kotlinx.coroutines internal (job reference); no job reaches it.
 */
public final class JobRef {
    public Object job;
}
