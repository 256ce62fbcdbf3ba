/*
 * Forwards every call to whatever Dispatchers.getMain() returns at call time, so it follows the
 * main dispatcher the coroutines library installed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Dispatchers.Main: each block runs on the real main dispatcher.
 */
public class MainDispatcher extends MainCoroutineDispatcher {
    public static final MainDispatcher instance = new MainDispatcher();

    @Override
    public MainCoroutineDispatcher getImmediate() {
        // The immediate dispatcher comes straight from the library, so work dispatched through it
        // bypasses this class.
        return kotlinx.coroutines.Dispatchers.getMain().getImmediate();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return kotlinx.coroutines.Dispatchers.getMain().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        kotlinx.coroutines.Dispatchers.getMain().dispatch(context, block);
    }
}
