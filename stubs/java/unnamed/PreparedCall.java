package unnamed;


/**
 * Compile-only stand-in for Ktor's HttpStatement (TaskSuspendLambda kinds no job reaches).
 */
public class PreparedCall {
    public PreparedCall(SettingsRequest request, ApiClient client) {
    }

    public Object execute(Object continuation) {
        throw new UnsupportedOperationException();
    }
}
