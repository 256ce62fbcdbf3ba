package unnamed;

/** Compile-only stand-in for Guava's ImmutableList as media3 returns it; only library cases use it. */
public class ParsedResult {
    public static final ParsedResult EMPTY = new ParsedResult();
    public int count;

    public Object get(int index) {
        throw new IndexOutOfBoundsException();
    }
}
