package unnamed;

/** Compile-only stand-in for Guava's ImmutableList; only library cases use it. */
public class ImmutableList2 {
    public static final EmptyIterator EMPTY = new EmptyIterator();

    public static ParsedResult wrapArray(Object[] items, int count) {
        return ParsedResult.EMPTY;
    }
}
