package unnamed;

/**
 * Compile-only stand-in for an AndroidX DataStore internal empty value (TaskSuspendLambda kinds no job reaches).
 */
public class EmptyValue {
    public static final Object instance = new Object();
}
