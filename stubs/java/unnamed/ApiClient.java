package unnamed;

/** Compile-only stand-in for Ktor's HttpClient internals; only library cases use it. */
public class ApiClient {
    public Dispatcher dispatcher;
    public InterceptorPipeline receivePipeline;
    public InterceptorPipeline requestPipeline;
    public Context context;
    public Registry registry;
    public StateFlow stateFlow;

    public ApiClient() {
    }

    public ApiClient(Object state, Object builder) {
    }

    public static class Dispatcher {
        /**
         * The block is dropped and never runs, unlike a coroutine dispatcher, which schedules it.
         */
        public void dispatch(Object context, Runnable block) {
        }
    }

    public static class Context {
        public Object getOrCreate(Object key, Object factory) {
            return null;
        }
    }

    public static class Registry {
        public Object entries;
    }

    public static class StateFlow {
        public void setValue(Object value) {
        }
    }
}
