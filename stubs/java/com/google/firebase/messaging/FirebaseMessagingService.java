package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CloudMessage;

/**
 * Stand-in for Firebase's FirebaseMessagingService. As the real service does, an intent delivered
 * with the action com.google.firebase.MESSAGING_EVENT becomes the message (its extras) handed to
 * onMessageReceived, and com.google.firebase.messaging.NEW_TOKEN hands its "token" extra to
 * onNewToken.
 */
public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(CloudMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            a(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public final void a(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        } else if ("com.google.firebase.MESSAGING_EVENT".equals(action) && intent.getExtras() != null) {
            onMessageReceived(new CloudMessage(intent.getExtras()));
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
