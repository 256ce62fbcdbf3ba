package unnamed;


/**
 * Compile-only stand-in for kotlinx.coroutines Flow.firstOrNull (TaskSuspendLambda kinds no job reaches).
 */
public class FlowOps {
    public static Object firstOrNull(Object flow, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
