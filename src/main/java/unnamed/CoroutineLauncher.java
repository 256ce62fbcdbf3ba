/*
 * Forwards launch to CommonUtils.launch unchanged and returns its job handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLauncher {
    public static d50 launch(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        return CommonUtils.launch(scope, context, block, flags);
    }
}
