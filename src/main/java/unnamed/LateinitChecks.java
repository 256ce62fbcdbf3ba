package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Kotlin's check for a lateinit property read before it was set.
 */
public final class LateinitChecks {
    public static void uninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
