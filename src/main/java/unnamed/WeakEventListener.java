/*
 * Handles events for an EventSource held only through a WeakReference, so this callback does not
 * keep the source alive; once the source is collected, events are dropped. Kind 0 reacts only to
 * the "_ac" event name, while every other kind reacts to every event. Reacting means tracking the
 * event, then, when CC_ENABLED is true, flushing pending data and sending cached data if the
 * "sccg" parameter is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventListener implements EventCallback {

  public final WeakReference listenerRef;
  public final byte kind;


  /**
   * Both arms do the same thing; kind matters only in handle.
   */
  public WeakEventListener(EventSource listener, byte kind) {
    this.kind = kind;
    switch (kind) {
      default:
        this.listenerRef = new WeakReference(listener);
        return;
      case 1:
        this.listenerRef = new WeakReference(listener);
        return;
    }
  }


  @Override
  public final void handle(Object source, Map params) {
    EventSource listener;
    switch (kind) {
      case 0:
        listener = (EventSource) this.listenerRef.get();

        if (listener != null) {
          EventBridge bridge = listener.bridge;
          String eventNameString = (String) params.get("eventName");
          String acString = "_ac";
          // Calling equals on the constant tolerates a missing eventName, because null simply
          // fails the match.
          if (acString.equals(eventNameString)) {
            listener.tracker.track();
            ConfigKey ccEnabledKey = ConfigKeys.CC_ENABLED;
            ConfigProvider configProvider = ConfigProvider.INSTANCE;
            if (((Boolean) configProvider.configs.lookup(ccEnabledKey)).booleanValue()) {
              bridge.flushPending();
              String sccgKey = "sccg";
              // TextUtils.isEmpty treats null and "" alike, so sendCached runs only for a
              // non-empty value. The value must be a CharSequence, or the cast throws.
              if (!TextUtils.isEmpty((CharSequence) params.get(sccgKey))) {
                bridge.sendCached();
              }
            }
          }
        }
        return;

      default:
        listener = (EventSource) this.listenerRef.get();
        if (listener != null) {
          EventBridge bridge2 = listener.bridge;
          listener.tracker.track();
          ConfigKey ccEnabledKey2 = ConfigKeys.CC_ENABLED;
          ConfigProvider configProvider2 = ConfigProvider.INSTANCE;
          if (((Boolean) configProvider2.configs.lookup(ccEnabledKey2)).booleanValue()) {
            bridge2.flushPending();
            String sccgKey2 = "sccg";
            // Same rule as kind 0: a missing or empty "sccg" skips sendCached, but flushPending
            // has already run.
            if (!TextUtils.isEmpty((CharSequence) params.get(sccgKey2))) {
              bridge2.sendCached();
            }
          }
        }
        return;
    }
  }
}
