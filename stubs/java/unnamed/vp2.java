package unnamed;

/** Compile-only stand-in for kotlinx.coroutines' startUndispatchedOrReturn; only library cases use it. */
public class vp2 {
    public static Object W(Object coroutine, Object receiver, Object block) {
        return null;
    }
}
