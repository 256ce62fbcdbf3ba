package unnamed;

/**
 * Compile-only stand-in for a Ktor attribute key (TaskSuspendLambda kinds no job reaches).
 */
public class ValidationKeys {
    public static final Object flagKey = new Object();
}
