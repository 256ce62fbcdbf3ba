package unnamed;

/**
 * Compile-only stand-in for Ktor's URLBuilder.takeFrom (TaskSuspendLambda kinds no job reaches).
 */
public class UrlParser {
    public static void applyUrl(Object url, String value) {
        throw new UnsupportedOperationException();
    }
}
