/*
 * Posting this Runnable defers the playlist save. run() only launches the writer coroutine and
 * returns at once, without waiting for the write to finish.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Saves the playlists (PreferencesWriter kind 3) off the main thread. */
public final class DelayedNotifyTask implements Runnable {
    public final PlayerStateManager manager;
    public final byte kind;

    public DelayedNotifyTask(PlayerStateManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each run builds a new scope on the IO dispatcher and launches with the default start, so
        // the write is scheduled immediately while the calling thread goes on.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new PreferencesWriter(manager, null, (byte) 3));
    }
}
