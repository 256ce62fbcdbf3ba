package unnamed;

/** Compile-only stand-in for kotlinx.coroutines' dispatcher failure handler; only library cases use it. */
public class ub4 {
    public static void u(Object continuation, Throwable cause) {
    }
}
