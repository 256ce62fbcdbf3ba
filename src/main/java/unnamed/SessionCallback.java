/*
 * A callback with separate entry points for each item, for completion and for an error.
 */
package unnamed;

public interface SessionCallback {
  void onComplete();

  void onError(SessionError error);

  void onItem(SessionItem item);
}
