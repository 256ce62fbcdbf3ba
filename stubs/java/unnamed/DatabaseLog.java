package unnamed;

/**
 * Compile-only stand-in for a Ktor client attribute key holder (TaskSuspendLambda kinds no job reaches).
 */
public class DatabaseLog {
    public static final Object key = new Object();
}
