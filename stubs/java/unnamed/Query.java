package unnamed;

/** Compile-only stand-in for Ktor's Parameters; only library cases use it. */
public class Query {
    public static final EmptyMap EMPTY = new EmptyMap();
}
