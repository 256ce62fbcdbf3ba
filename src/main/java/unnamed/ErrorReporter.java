/*
 * Receives error and warning reports with a throwable; warnings add a sampling rate.
 */
package unnamed;

public interface ErrorReporter {
    public void logError(String message, Throwable throwable);

    public void logWarning(Throwable throwable, String message, float samplingRate);
}
