package unnamed;

/** Compile-only stand-in for Kotlin's intercepted(); only library cases use it. */
public class bn0 {
    public static Object s(Object continuation) {
        return continuation;
    }
}
