/*
 * Reacts to a ReciterList change according to kind. Kind 2 redraws its RecitersAdapter target. Any
 * other kind treats target as a PlayerStateManager and restarts a main-thread delay. When the
 * delay ends, a PreferencesWriter with that kind is launched on the IO dispatcher, so a burst of
 * changes produces one write.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * kind 0 saves "contentreciters" and kind 1 "reciters", 300 ms after the last change; kind 2
 * redraws a RecitersAdapter.
 */
public final class ReciterObserver {
    public final Object target;
    public final byte kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReciterObserver(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onChanged() {
        if (kind == 2) {
            ((RecitersAdapter) target).refresh();
            return;
        }
        // Clears every pending post of this observer's own handler, which restarts the wait.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new PreferencesWriter((PlayerStateManager) target, null, kind)), 300L);
    }
}
