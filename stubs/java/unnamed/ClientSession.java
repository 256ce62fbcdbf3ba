package unnamed;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Compile-only stand-in for a Ktor engine session (TaskSuspendLambda kinds no job reaches).
 */
public class ClientSession {
    public Map<Object, Object> pool;
    public ClientSession dispatcher;

    public ExecutorService executor() {
        throw new UnsupportedOperationException();
    }
}
