/*
 * Implements the SessionBase operations by forwarding each call, with its arguments unchanged, to
 * one SessionDelegate and returning that delegate's result. No state of its own is kept, so user
 * id, event logging, screen and user-property queries all reflect whatever the delegate holds, and
 * call order matters only as far as the delegate needs it.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class DelegatingSession extends SessionBase {
  /**
   * Set once in the constructor and used by every method; a null delegate is accepted here but
   * makes the first forwarded call throw NullPointerException.
   */
  public final SessionDelegate delegate;

  public DelegatingSession(SessionDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void setUserId(String id) {
    delegate.setUserId(id);
  }

  @Override
  public final void logEvent(String format, Bundle bundle, String code) {
    delegate.logEvent(format, bundle, code);
  }

  @Override
  public final void setDefaultEventParameters(Bundle bundle) {
    delegate.setDefaultEventParameters(bundle);
  }

  @Override
  public final void logEventInternal(String origin, Bundle bundle, String code) {
    delegate.logEventInternal(origin, bundle, code);
  }

  @Override
  public final void setCurrentScreen(String screenName) {
    delegate.setCurrentScreen(screenName);
  }

  @Override
  public final List getUserProperties(String format, String filter) {
    return this.delegate.getUserProperties(format, filter);
  }

  @Override
  public final String getAppInstanceId() {
    return this.delegate.getAppInstanceId();
  }

  @Override
  public final String getGmpAppId() {
    return this.delegate.getGmpAppId();
  }

  @Override
  public final String getAppIdOrigin() {
    return this.delegate.getAppIdOrigin();
  }

  @Override
  public final long generateEventId() {
    return this.delegate.generateEventId();
  }

  @Override
  public final String getCurrentScreenName() {
    return this.delegate.getCurrentScreenName();
  }

  @Override
  public final int getMaxUserProperties(String origin) {
    return this.delegate.getMaxUserProperties(origin);
  }

  @Override
  public final Map getUserPropertyMap(String origin, String filter, boolean includeInternal) {
    return this.delegate.getUserPropertyMap(origin, filter, includeInternal);
  }
}
