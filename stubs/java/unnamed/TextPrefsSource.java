package unnamed;


/**
 * Compile-only stand-in for an AndroidX DataStore internal (TaskSuspendLambda kinds no job reaches).
 */
public class TextPrefsSource {
    public Object ensureLoaded(Object continuation) {
        throw new UnsupportedOperationException();
    }
}
