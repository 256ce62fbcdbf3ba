package unnamed;

/** Compile-only stand-in for Kotlin's EmptyList; only library cases use it. */
public class EmptyLists {
    public static final java.util.List EMPTY = java.util.Collections.emptyList();
}
