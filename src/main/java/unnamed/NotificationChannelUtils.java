package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannelUtils {
    /**
     * Whether the user turned the channel off; null when no channel has this id.
     */
    public static Boolean isChannelBlocked(Context context, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        if (channel == null) {
            return null;
        }
        return channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }
}
