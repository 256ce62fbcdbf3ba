/*
 * Lazily supplies the objects the audio download service needs, picked by mode: mode 0 gives a
 * NotificationManagerCompat, and any other mode gives a configured download notification builder.
 * The downloader itself serves as the Context. The notification carries a delete intent and STOP
 * and CANCEL buttons, each sent as a broadcast of its DownloadActions action.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DownloadServiceAction implements ObjectFactory {
    public final byte mode;
    public final AudioDownloader downloader;

    public DownloadServiceAction(AudioDownloader audioDownloader, byte b) {
        this.mode = b;
        this.downloader = audioDownloader;
    }

    @Override // unnamed.ObjectFactory
    public final Object create() {
        // AudioDownloader is itself a Context, so it is used directly for the notification
        // manager, the builder and the PendingIntents.
        Context context = this.downloader;
        switch (this.mode) {
            case 0:
                AtomicBoolean atomicBoolean = AudioDownloader.running;
                return NotificationManagerCompat.from(context);
            default:
                AtomicBoolean atomicBoolean2 = AudioDownloader.running;
                NotificationBuilder notificationBuilder = new NotificationBuilder(context, "QuranAudioDownloaderChannel");
                // The notification is not auto-cancelled, so tapping it leaves it shown while the
                // download runs.
                notificationBuilder.autoCancel = false;
                notificationBuilder.setFlag(8, true);
                notificationBuilder.notification.icon = android.R.drawable.stat_sys_download;
                notificationBuilder.notification.tickerText = NotificationBuilder.tickerOf("Downloading");
                notificationBuilder.setFlag(2, true);
                Intent intent = new Intent(DownloadActions.ACTION_DISMISS);
                // On API level 34 and up the broadcast is limited to this app's own package, so
                // only its receivers get it; the same is done for the two button intents below.
                if (Build.VERSION.SDK_INT >= 34) {
                    intent.setPackage(context.getPackageName());
                }
                // Each PendingIntent uses its own request code (4 dismiss, 1 stop, 2 cancel) and
                // is immutable.
                notificationBuilder.notification.deleteIntent = PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_IMMUTABLE);
                Intent intent2 = new Intent(DownloadActions.ACTION_STOP);
                if (Build.VERSION.SDK_INT >= 34) {
                    intent2.setPackage(context.getPackageName());
                }
                notificationBuilder.addAction(0, PendingIntent.getBroadcast(context, 1, intent2, PendingIntent.FLAG_IMMUTABLE), "STOP");
                Intent intent3 = new Intent(DownloadActions.ACTION_CANCEL);
                if (Build.VERSION.SDK_INT >= 34) {
                    intent3.setPackage(context.getPackageName());
                }
                notificationBuilder.addAction(0, PendingIntent.getBroadcast(context, 2, intent3, PendingIntent.FLAG_IMMUTABLE), "CANCEL");
                return notificationBuilder;
        }
    }
}
