package unnamed;

/** Compile-only stand-in for kotlinx.coroutines' ensureActive; only library cases use it. */
public class dn0 {
    public static void d(Object context) {
    }
}
