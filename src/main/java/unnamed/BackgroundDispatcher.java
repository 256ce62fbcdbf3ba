/*
 * Supplies Dispatchers.IO as a TaskDispatcher for work kept off the main thread.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers.IO, for background loads.
 */
public final class BackgroundDispatcher extends TaskDispatcher {
    public BackgroundDispatcher() {
        super(Dispatchers.getIO());
    }
}
