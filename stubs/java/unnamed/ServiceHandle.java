package unnamed;


/**
 * Compile-only stand-in for a library client handle (TaskSuspendLambda kinds no job reaches).
 */
public class ServiceHandle {
    public ServiceHandle client;

    public Object fetch(Object continuation) {
        throw new UnsupportedOperationException();
    }
}
