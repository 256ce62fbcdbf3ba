package unnamed;

/** Compile-only stand-in for Guava's capacity growth helper; only library cases use it. */
public class GrowthHelper {
    public static int newCapacity(int oldCapacity, int minCapacity) {
        return Math.max(oldCapacity, minCapacity);
    }
}
