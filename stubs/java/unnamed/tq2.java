package unnamed;

/** Compile-only stand-in for kotlinx.coroutines' resumeCancellableWith; only library cases use it. */
public class tq2 {
    public static void v(Object continuation, Object result) {
    }
}
