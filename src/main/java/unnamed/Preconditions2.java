/*
 * Static helpers over the Kotlin and kotlinx.serialization runtimes. throwUninitialized and fail
 * throw UninitializedPropertyAccessException for a property name. equal and areSame use the
 * null-safe Intrinsics.areEqual. nullable wraps a serializer so it also accepts null, and
 * toJavaClass maps a KClass to its Java Class.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class Preconditions2 {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areSame(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkRange(long value, String message, boolean inRange) {
        if (!inRange) {
            // The message is formatted only on failure, with value filling its format specifier.
            // Example: checkRange(7, "bad index %d", false) throws "bad index 7".
            throw new IllegalArgumentException(String.format(message, value));
        }
    }

    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static Class toJavaClass(KClass classRef) {
        return JvmClassMappingKt.getJavaClass(classRef);
    }
}
