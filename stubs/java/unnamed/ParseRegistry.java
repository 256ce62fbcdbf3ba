package unnamed;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class ParseRegistry {
    public static final ParseRegistry SHARED = new ParseRegistry();
    public static final ParseRegistry EMPTY_REGISTRY = new ParseRegistry();
}
