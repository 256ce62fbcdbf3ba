package unnamed;

/**
 * Compile-only stand-in for a kotlinx.coroutines flow collector scope (TaskSuspendLambda kinds no job reaches).
 */
public class CollectorScope {
}
