/*
 * Throws Kotlin's UninitializedPropertyAccessException naming a property read before it was set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyChecks {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
