package unnamed;

/**
 * Compile-only stand-in for a Ktor client configuration step (TaskSuspendLambda kinds no job reaches).
 */
public class ClientSetup {
    public static void configure(ApiClientBuilder builder, ClientConfig config) {
        throw new UnsupportedOperationException();
    }
}
