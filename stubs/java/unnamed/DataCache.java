package unnamed;

/**
 * Compile-only stand-in for an AndroidX DataStore internal (TaskSuspendLambda kinds no job reaches).
 */
public class DataCache {
    public DataCache store;
    public DataCache source;

    public Object getData() {
        throw new UnsupportedOperationException();
    }
}
