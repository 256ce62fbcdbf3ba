/*
 * Lazily creates the single shared PlayerStateManager from the application object and keeps it in
 * that class's static instance field.
 */
package unnamed;

import android.app.Application;

import com.taldario.arabicbanglaquran.App;

/** Creates the one PlayerStateManager. */
public final class InstanceHolder {
    public final byte kind;

    public InstanceHolder(byte kind) {
        this.kind = kind;
    }

    public final PlayerStateManager getInstance(Application application) {
        PlayerStateManager manager = PlayerStateManager.instance;
        // Double-checked creation: the unlocked read skips locking once an instance exists, and
        // the second read under the lock stops two threads from each building one.
        if (manager == null) {
            synchronized (this) {
                manager = PlayerStateManager.instance;
                if (manager == null) {
                    // The application must be the App class, or this cast throws
                    // ClassCastException.
                    manager = new PlayerStateManager((App) application);
                    PlayerStateManager.instance = manager;
                }
            }
        }
        return manager;
    }

    public final PlayerStateManager get(Application application) {
        return getInstance(application);
    }
}
