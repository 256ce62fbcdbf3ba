/*
 * Marks the action built by the given builder as not requiring device authentication.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {

    public static void disableAuthentication(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
