/*
 * Static helpers that throw at once with the given text, plus logError, which only logs under the
 * tag "Check" and returns.
 */
package unnamed;

import android.util.Log;

/**
 * Throws the exception a failed check calls for; an instance is a tag whose kind selects a value.
 */
public final class Check {
    public final byte kind;

    public Check(byte kind) {
        this.kind = kind;
    }

    /**
     * e throws NullPointerException, fail and l throw IllegalArgumentException, and o throws
     * IllegalStateException. None of them return normally.
     */
    public static void e(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void l(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The value is appended straight after the message, so the message carries its own separator:
     * ("x", "bad: ") gives "bad: x".
     */
    public static void illegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void outOfRange(String message, Object range) {
        throw new IllegalArgumentException(message + range);
    }

    public static void logError(String message) {
        Log.e("Check", message);
    }
}
