package com.taldario.arabicbanglaquran.notification;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PrefsRepository;
import unnamed.QuranDataProvider;

/**
 * Receives the delete intent of a cloud notification and records its id ("nid") in
 * notification_id_log, so a message with that id is not shown again.
 */
public final class NotificationDismiss extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.hasExtra("nid")) {
            return;
        }
        int notificationId = intent.getIntExtra("nid", 0);
        PrefsRepository repository = QuranDataProvider.getInstance((Application) context.getApplicationContext());
        if (!repository.hasNotificationId(notificationId)) {
            String log = repository.prefs.getString2("notification_id_log", "0");
            repository.prefs.putString("notification_id_log", log + "," + notificationId);
        }
    }
}
