package unnamed;

/**
 * Compile-only stand-in for Kotlin's EmptyIterator holder, read on the billing query's fallback path.
 */
public final class IteratorHolder {
    public static final EmptyIterator EMPTY = new EmptyIterator();
}
