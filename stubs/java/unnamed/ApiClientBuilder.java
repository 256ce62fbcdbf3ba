package unnamed;

/**
 * Compile-only stand-in for Ktor's HttpClientConfig (TaskSuspendLambda kinds no job reaches).
 */
public class ApiClientBuilder {
    public Object engineConfig;

    public ApiClientBuilder(int kind) {
    }

    public void addInterceptor(ClientInterceptor interceptor) {
        throw new UnsupportedOperationException();
    }

    public void addKeyedInterceptor(Object key, ClientInterceptor interceptor) {
        throw new UnsupportedOperationException();
    }
}
