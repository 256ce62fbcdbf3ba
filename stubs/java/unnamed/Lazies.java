package unnamed;

/** Compile-only stand-in for Guava's Suppliers; only library cases use it. */
public class Lazies {
    public static Object memoize(Object supplier) {
        return supplier;
    }
}
