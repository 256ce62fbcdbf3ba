/*
 * Debounces saves of the repeat settings on a main-thread handler: each onChanged call drops
 * whatever is pending and posts again, so a burst of changes less than 300 ms apart launches just
 * one PreferencesWriter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Saves the repeat settings 300 ms after the last change. */
public final class RepeatObserver {
    public final PlayerStateManager manager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RepeatObserver(PlayerStateManager manager) {
        this.manager = manager;
    }

    public final void onChanged() {
        // A null token clears every callback and message posted to this handler, which cancels the
        // earlier delayed save.
        handler.removeCallbacksAndMessages(null);
        // The write runs in a new scope on Dispatchers.IO, off the main thread.
        handler.postDelayed(() -> BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new PreferencesWriter(manager, null, (byte) 2)), 300L);
    }
}
