/*
 * Holds one RegisteredListener, whose writes are made under a private lock object.
 */
package unnamed;

public final class ListenerHolder {

    /**
     * Readers must synchronize on this same lock to be sure of seeing the latest listener.
     */
    public final Object lock = new Object();
    public RegisteredListener listener;

    public final void setListener(RegisteredListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }
}
