package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public class FutureSupplier extends FutureResult {
    public static FutureSupplier from(Object future) {
        throw new UnsupportedOperationException();
    }
}
