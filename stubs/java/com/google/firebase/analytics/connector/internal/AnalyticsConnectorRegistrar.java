package com.google.firebase.analytics.connector.internal;

import unnamed.ComponentSource;

/** Compile-only stand-in for Firebase's analytics connector registrar (Firebase is not served here); only library cases use it. */
public class AnalyticsConnectorRegistrar {
    public static Object zza(ComponentSource components) {
        return null;
    }
}
