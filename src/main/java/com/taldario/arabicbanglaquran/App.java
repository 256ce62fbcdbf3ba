/*
 * Application class that loads a native library, tracks whether the app is in the foreground,
 * starts a remote config task and runs app initialization. Because it registers itself with
 * ProcessLifecycleOwner in onCreate, onStart and onStop fire for the whole process rather than for
 * single activities, and they write the isappbackground preference.
 */
package com.taldario.arabicbanglaquran;

import android.app.Application;
import android.util.SparseBooleanArray;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.AppInitializer;
import unnamed.AppLifecycleObserver;
import unnamed.ConfigComponent;
import unnamed.ConfigSettings;
import unnamed.ConfigTask;
import unnamed.PrefsRepository;
import unnamed.RemoteConfig;
import unnamed.ServiceRegistry;
import unnamed.TaskRunner;

public final class App extends Application implements AppLifecycleObserver {
    static {
        // Loaded in the static initializer, so the native getData method is available before any
        // instance calls it.
        System.loadLibrary("native-lib");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        RemoteConfig config = ((ConfigComponent) ServiceRegistry.getInstance().get(ConfigComponent.class)).getDefault();
        config.getClass();
        ConfigSettings settingsBuilder = new ConfigSettings();
        // Set on a builder object and then copied into the settings object given to ConfigTask,
        // which runs on the config's own executor.
        settingsBuilder.minimumFetchInterval = 172800;
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        Executor executor = config.executor;
        TaskRunner.call(new ConfigTask(config, settings, (byte) 2), executor);
        AppInitializer.instance.initialize(this);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        PrefsRepository.provider.getInstance(this).prefs.putBoolean("isappbackground", false);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Set to true when the process as a whole stops, and back to false in onStart when any
        // activity starts again.
        PrefsRepository.provider.getInstance(this).prefs.putBoolean("isappbackground", true);
    }

    public final native String getData(int i, int i2);

    public static final SparseBooleanArray checkedItems = new SparseBooleanArray();
    public static final AtomicInteger counter = new AtomicInteger(0);
}
