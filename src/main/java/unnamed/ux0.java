package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin Intrinsics under their obfuscated names.
 */
public final class ux0 {
    public static void q(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
