package unnamed;

/** Compile-only stand-in for a Firebase component filter; only library cases use it. */
public class CheckedFilter {
    public CheckedFilter(RequestKey key, byte kind) {
    }
}
