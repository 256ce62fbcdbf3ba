/*
 * Both methods start a coroutine through CommonUtils.launch with the same arguments and return the
 * launched job; they differ only in name.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WithContext {
    public static d50 launch(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        return CommonUtils.launch(scope, context, block, flags);
    }

    public static d50 launchDefault(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        return CommonUtils.launch(scope, context, block, flags);
    }
}
