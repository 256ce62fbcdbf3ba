package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Compile-only stand-in for a ktor internal: one read-and-write step (ChannelPump in PurchaseVerifier.kt); no job reaches it.
 */
public class vf1 {
    public vf1(yq1 read, ik source, lt target, CoroutineContext context) {
        throw new UnsupportedOperationException();
    }
}
