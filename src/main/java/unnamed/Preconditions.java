/*
 * Static wrappers over Kotlin's Intrinsics. throwUninitialized, q and requireView each throw
 * UninitializedPropertyAccessException for the given property name. areEqual, equal and b each use
 * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls first.equals(second).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin Intrinsics checks: a lateinit property read before it was set throws.
 */
public final class Preconditions {
    /**
     * Never returns normally.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void q(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void requireView(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
