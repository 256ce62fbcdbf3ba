/*
 * Never returns normally, so a call to it ends the caller's path.
 */
package unnamed;

/**
 * Kotlin's error(message): throws IllegalStateException.
 */
public final class ErrorUtils {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
