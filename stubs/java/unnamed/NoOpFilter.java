package unnamed;

/** Compile-only stand-in for a Firebase component filter; only library cases use it. */
public class NoOpFilter {
    public static final NoOpFilter INSTANCE = new NoOpFilter();
}
