package unnamed;

/**
 * Compile-only stand-in for Ktor's HttpMethod (TaskSuspendLambda kinds no job reaches).
 */
public class RequestMethod {
    public static final RequestMethod standard = new RequestMethod();
}
