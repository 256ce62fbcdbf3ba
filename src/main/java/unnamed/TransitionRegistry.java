package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks a HostActivity tells of its mode transitions.
 */
public final class TransitionRegistry extends CopyOnWriteArrayList<ActivityCallback> {
}
