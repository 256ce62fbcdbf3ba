package unnamed;

/** Compile-only stand-in for Guava's CollectPreconditions; only library cases use it. */
public class ArgumentChecks {
    public static void checkNonNegative(String name, int value) {
    }
}
