package unnamed;

/**
 * Compile-only stand-in for an AndroidX DataStore internal value (TaskSuspendLambda kinds no job reaches).
 */
public class OptionalValue {
    public Object getOrNull() {
        throw new UnsupportedOperationException();
    }
}
