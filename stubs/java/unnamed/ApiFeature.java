package unnamed;

/** Compile-only stand-in for a Ktor client plugin; only ByteSwitchFunction's library cases use it. */
public class ApiFeature {
    public Object getKey() {
        throw new UnsupportedOperationException();
    }

    public Object createValue(DialogCallbacks config) {
        throw new UnsupportedOperationException();
    }

    public void install(Object plugin, ApiClient client) {
        throw new UnsupportedOperationException();
    }
}
