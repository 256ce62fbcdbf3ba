package unnamed;

/**
 * Compile-only stand-in for a Ktor client configuration block (TaskSuspendLambda kinds no job reaches).
 */
public class ClientConfig {
    public ClientConfig(String value, int kind) {
    }
}
