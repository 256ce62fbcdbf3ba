package com.google.firebase;

import android.content.Context;

import unnamed.RemoteConfig;

/**
 * Stand-in for Firebase core (FirebaseApp). The default app, made for the running application on
 * first use (the real SDK does it from a content provider, which the host here does not create
 * before the Application), hands out its components by class. Its one component is Remote Config
 * (unnamed.RemoteConfig), which the code asks for under several names.
 */
public class FirebaseApp {
    private static FirebaseApp instance;
    private Context context;
    private RemoteConfig remoteConfig;

    protected FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseApp();
            instance.context = application;
            instance.remoteConfig = new RemoteConfig(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
        }
    }

    public <T> T get(Class<T> type) {
        return type.cast(remoteConfig);
    }
}
