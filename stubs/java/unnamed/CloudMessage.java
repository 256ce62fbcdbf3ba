package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Messaging's RemoteMessage, made from the delivered intent's extras as the
 * real one is: the data map holds the extras that are not FCM's own keys ("google.*", "gcm.*",
 * "from", "message_type", "collapse_key"), and a notification part exists when the message carries
 * one ("gcm.n.e" or "gcm.notification.e" = "1").
 */
public final class CloudMessage {
    private final Bundle extras;

    public CloudMessage(Bundle extras) {
        this.extras = extras;
    }

    public Map getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Bundle getNotification() {
        if ("1".equals(extras.getString("gcm.n.e")) || "1".equals(extras.getString("gcm.notification.e"))) {
            Bundle notification = new Bundle();
            for (String key : extras.keySet()) {
                if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    notification.putString(key, String.valueOf(extras.get(key)));
                }
            }
            return notification;
        }
        return null;
    }
}
