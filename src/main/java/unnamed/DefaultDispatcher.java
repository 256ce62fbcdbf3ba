/*
 * A TaskDispatcher running on the coroutines Default dispatcher. It has one shared INSTANCE and a
 * static shortcut to the IO dispatcher.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers.Default.
 */
public class DefaultDispatcher extends TaskDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
    public static final IoDispatcher io = IoDispatcher.INSTANCE;

    public DefaultDispatcher() {
        super(Dispatchers.getDefault());
    }
}
