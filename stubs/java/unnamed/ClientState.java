package unnamed;

import java.util.Map;

/** Compile-only stand-in for a Ktor client's lifecycle; only library cases (ByteSwitchFunction, TaskSuspendLambda) use it. */
public class ClientState {
    public static Object defaults;
    public Map<Object, Object> clients;
    public Object context;

    public ClientState() {
    }

    public ClientState(Object settings) {
    }

    public void close() {
        throw new UnsupportedOperationException();
    }
}
