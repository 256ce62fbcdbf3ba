package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class FallbackFunctions {
    public static final Object ON_EXECUTION_FAILURE = new Object();
    public static final Object AFTER_LOAD = new Object();
}
