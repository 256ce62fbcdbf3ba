/*
 * Builds one of the objects that the player's notification needs, chosen by kind, each time invoke
 * is called. The default case makes the notification builder. It reads player.remoteViews, so the
 * custom views are made before the builder that shows them. It also makes its own content intent
 * and delete intent at the same time.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

import kotlin.jvm.functions.Function0;

/**
 * The player's lazily made parts: 0 the notification manager, 1 to 4 the previous, play, pause
 * and next broadcasts, 5 the notification's views, 6 the notification builder.
 */
public final class PlayerLazyInitializer implements Function0<Object> {
    public final QuranPlayer player;
    /**
     * Selects what invoke returns: 0 to 5 as the class comment lists, and any other value, such as
     * 6, gives the builder.
     */
    public final byte kind;

    public PlayerLazyInitializer(QuranPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NotificationManagerCompat.from(player);
            case 1:
                // Each button broadcast gets its own request code: 1 to 4 here, and 5 for the
                // delete intent below.
                return broadcast(PlayerActions.PREVIOUS, 1);
            case 2:
                return broadcast(PlayerActions.PLAY, 2);
            case 3:
                return broadcast(PlayerActions.PAUSE, 3);
            case 4:
                return broadcast(PlayerActions.NEXT, 4);
            case 5:
                return new RemoteViews(player.getPackageName(), R.layout.player_notification);
            default:
                // Tapping the notification starts AudioActivity with the OPEN_NOTI action.
                // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's
                // extras, and FLAG_IMMUTABLE stops the sender from changing it.
                Intent open = new Intent(player, AudioActivity.class).setAction(PlayerActions.OPEN_NOTI);
                // setOnlyAlertOnce keeps later updates of this notification from alerting again.
                // Swiping it away fires the CLOSE broadcast.
                return new NotificationCompat.Builder(player, "QuranPlayerServiceChannel")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setCustomContentView((RemoteViews) player.remoteViews.getValue())
                        .setOnlyAlertOnce(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(PendingIntent.getActivity(player, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                        .setDeleteIntent(broadcast(PlayerActions.CLOSE, 5));
        }
    }

    /**
     * setPackage limits delivery to receivers inside the player's own app, and the immutable
     * PendingIntent keeps the action fixed.
     */
    private PendingIntent broadcast(String action, int requestCode) {
        Intent intent = new Intent(action).setPackage(player.getPackageName());
        return PendingIntent.getBroadcast(player, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
