/*
 * Listener set built on a given Set whose notifyListeners passes ListenerCalls.defaultCall to
 * forEachListener.
 */
package unnamed;

import java.util.Set;

public final class DefaultSetSubscriber extends ListenerSetBase implements Notifier {
    public DefaultSetSubscriber(Set set) {
        super(set);
    }

    @Override
    public final void notifyListeners() {
        forEachListener(ListenerCalls.defaultCall);
    }
}
