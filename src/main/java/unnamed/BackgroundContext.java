package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine context background loads run in (Dispatchers.IO).
 */
public final class BackgroundContext extends TaskDispatcher {
    public static final BackgroundContext INSTANCE = new BackgroundContext();

    public BackgroundContext() {
        super(Dispatchers.getIO());
    }
}
