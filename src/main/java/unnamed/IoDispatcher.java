/*
 * A TaskDispatcher bound to the kotlinx coroutines IO dispatcher.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers.IO.
 */
public class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    /**
     * All four static fields refer to the one instance created when the class loads.
     */
    public static final IoDispatcher instance = INSTANCE;
    public static final IoDispatcher io = INSTANCE;
    public static final IoDispatcher IO = INSTANCE;

    public IoDispatcher() {
        super(Dispatchers.getIO());
    }
}
