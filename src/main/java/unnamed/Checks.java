/*
 * Null and argument guards; the first two methods delegate to Kotlin's Intrinsics.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * message is a String.format pattern with one argument: ("id %s", 5) fails with "id 5".
     * Formatting happens only on failure.
     */
    public static void checkArgument(boolean valid, String message, Object argument) {
        if (!valid) {
            throw new IllegalArgumentException(String.format(message, argument));
        }
    }

    /**
     * Returns the value so the check can be used inline in an assignment.
     */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
