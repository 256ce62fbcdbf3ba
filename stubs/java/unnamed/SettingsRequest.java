package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Compile-only stand-in for Ktor's HttpRequestBuilder (TaskSuspendLambda kinds no job reaches).
 */
public class SettingsRequest {
    public final Map<Object, Object> attributes = new HashMap<>();
    public Object url;
    public Object method;
}
