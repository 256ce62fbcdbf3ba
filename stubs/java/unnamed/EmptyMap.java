package unnamed;

/** Compile-only stand-in for Ktor's empty Parameters; only library cases use it. */
public class EmptyMap extends Query {
    public static final EmptyMap INSTANCE = Query.EMPTY;
}
