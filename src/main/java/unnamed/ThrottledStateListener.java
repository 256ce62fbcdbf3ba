/*
 * Forwards only changes of an active flag to a callback, running each notification on the given
 * executor. onStateChanged is synchronized and remembers the last value forwarded, so repeated
 * snapshots with the same flag are dropped.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottledStateListener implements StateListener{
    public final StateCallback listener;
    public final Executor executor;

    /**
     * It starts as null, so the first snapshot fires whichever callback it matches.
     */
    public final AtomicReference<Boolean> lastState = new AtomicReference<>();

    public ThrottledStateListener(StateCallback listener, Executor executor){
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public synchronized void onStateChanged(StateSnapshot state) {
        StateCallback tmpListener = this.listener;
        // The config flag is read on every call and unboxed, so a missing value throws. While the
        // flag is off or the listener is null, lastState is not updated.
        if(tmpListener != null && (Boolean) ConfigProvider.instance.flags.get(ConfigKeys.stateCallbacksEnabled)){
            if(state.active){
                // getAndSet records the new value and reports the old one, so the sequence active,
                // active, inactive sends codes 1 and then 0.
                if(!Boolean.TRUE.equals(lastState.getAndSet(Boolean.TRUE))) {
                    executor.execute(new StateCallbackTask(tmpListener, (byte)1));
                }
            }else{
                if(!Boolean.FALSE.equals(lastState.getAndSet(Boolean.FALSE))) {
                    executor.execute(new StateCallbackTask(tmpListener, (byte)0));
                }
            }
        }
    }

}
