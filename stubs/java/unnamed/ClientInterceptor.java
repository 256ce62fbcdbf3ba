package unnamed;

/**
 * Compile-only stand-in for a Ktor client plugin (TaskSuspendLambda kinds no job reaches).
 */
public class ClientInterceptor {
    public ClientInterceptor(int kind) {
    }
}
