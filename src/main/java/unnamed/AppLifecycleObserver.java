/*
 * onStateChanged forwards ON_START and ON_STOP to the default no-op hooks, so an implementer
 * overrides only the hooks it needs.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes a lifecycle's start and stop.
 */
public interface AppLifecycleObserver extends LifecycleEventObserver {
    default void onStart(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_START) {
            onStart(source);
        } else if (event == Lifecycle.Event.ON_STOP) {
            onStop(source);
        }
    }
}
