/*
 * Keeps one ViewState per tracked View, registers itself as each state's listener and forwards
 * their updates to its own listeners through EventForwarder. trackView creates the state once per
 * view, then sets its timer interval on every call.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewTimerTracker extends BaseTask implements StateListener {
  public final Context context;
  /**
   * Weak keys let a View's entry disappear once the view is otherwise unreachable, so tracking
   * keeps no view alive.
   */
  public final WeakHashMap<View, ViewState> viewStates;
  public final AdConfig config;


  public ViewTimerTracker(Context context, Set set, AdConfig config) {
    super(set);
    this.viewStates = new WeakHashMap<View, ViewState>(1);
    this.context = context;
    this.config = config;
  }

  @Override
  public final synchronized void onUpdate(ViewEvent event) {
    notifyListeners(new EventForwarder(event, (byte) 4));
  }

  public final synchronized void trackView(View view) {
    final ViewState existing = this.viewStates.get(view);
    ViewState viewState;

    if (existing == null) {
      viewState = new ViewState(this.context, view);
      viewState.listeners.add(this);
      viewState.setState(3);
      this.viewStates.put(view, viewState);
    } else {
      viewState = existing;
    }

    // The override interval applies only when both the config and the TIMER_OVERRIDE_ENABLED flag
    // allow it; otherwise the default interval is written, so each call resets any earlier value.
    if (this.config.useCustomTimer) {
      if (((Boolean)ConfigProvider.INSTANCE.flags.get(AdFlags.TIMER_OVERRIDE_ENABLED)).booleanValue()) {
        long longValue = ((Long) ConfigProvider.INSTANCE.flags.get(AdFlags.TIMER_OVERRIDE_MS)).longValue();
        IntervalTimer gServiceTimer = viewState.timer;
        synchronized (gServiceTimer.lock) {
          gServiceTimer.intervalMs = longValue;
        }
        return;
      }
    }
    IntervalTimer gServiceTimer = viewState.timer;
    long longValue = ViewState.DEFAULT_INTERVAL_MS;
    synchronized (gServiceTimer.lock) {
      gServiceTimer.intervalMs = longValue;
    }
  }
}
