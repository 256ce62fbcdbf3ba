package unnamed;

/** Compile-only stand-in for a library suspend function body; only library cases use it. */
public class CoroutineUtil {
    public static Object invoke(Object first, Object second, long value, ContinuationState state) {
        return null;
    }
}
