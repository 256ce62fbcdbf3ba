package com.google.android.gms;

import android.app.Activity;

/**
 * Stand-in for the Google Play services hook ContentActivity.onResume calls (Play services is not
 * in this build): it does nothing.
 */
public final class activity {
    public static void onCreate(Activity host) {
    }
}
