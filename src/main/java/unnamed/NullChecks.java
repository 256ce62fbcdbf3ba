package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and lateinit checks, as the decompiled singletons call them. */
public final class NullChecks {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
