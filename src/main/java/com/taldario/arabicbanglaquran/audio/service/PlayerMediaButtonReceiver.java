/*
 * Relays media button broadcasts to the QuranPlayer service. A non-null intent whose action
 * matches the media-button action is re-sent as an explicit service intent with that action and a
 * copy of its extras.
 */
package com.taldario.arabicbanglaquran.audio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Checks;

public final class PlayerMediaButtonReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                if (Checks.areEqual(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    Intent intent2 = new Intent(context, QuranPlayer.class);
                    intent2.setAction("android.intent.action.MEDIA_BUTTON");
                    intent2.putExtras(intent);
                    // Any exception thrown while checking or starting is swallowed, so a failed
                    // start drops the press without a trace.
                    context.startService(intent2);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
