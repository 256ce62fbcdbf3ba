package com.taldario.arabicbanglaquran;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import unnamed.ItemAdapterBase;

/**
 * Shared by the tests. Robolectric gives each test a new Application but keeps the classes loaded,
 * so the app's singletons, which hold the previous Application, are cleared before each test.
 */
public final class TestSupport {
    private static final String[] SINGLETON_HOLDERS = {
            "unnamed.QuranDataProvider", "unnamed.PrefsRepository", "unnamed.TaggedHolder", "unnamed.MultiTypeAdapter",
            "unnamed.PlayerStateManager", "unnamed.QuranViewModel", "unnamed.QuranDatabase", "unnamed.FavoritesStore",
            "unnamed.StoreRepository", "unnamed.CollectionsViewModel", "unnamed.AudioDataProvider",
            "unnamed.ApiClientHolder", "unnamed.AdsFactory",
            "com.google.firebase.messaging.FirebaseMessaging", "com.karumi.dexter.Dexter",
            "com.taldario.arabicbanglaquran.audio.service.QuranPlayer",
            "com.taldario.arabicbanglaquran.content.service.ContentPlayer",
    };

    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Clears the static instances that outlive a test. The default FirebaseApp is not among them: it is
     * made anew for each Application, and keeps what App.onCreate set up.
     */
    public static void resetSingletons() throws Exception {
        for (String name : SINGLETON_HOLDERS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int mods = field.getModifiers();
                if (Modifier.isStatic(mods) && !Modifier.isFinal(mods) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        com.taldario.arabicbanglaquran.main.MainActivity.currentTabId = R.id.home;
        unnamed.BillingConnection.purchases.clear();
        // The remote-config values a test set.
        ((java.util.Map<?, ?>) field(unnamed.RemoteConfig.class, "published").get(null)).clear();
        // The lifecycle provider's one-time setup, which a test that sets the provider up needs for its Application.
        ((java.util.concurrent.atomic.AtomicBoolean) field(Class.forName("androidx.lifecycle.LifecycleDispatcher"),
                "sInitialized").get(null)).set(false);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The app's own preferences file. */
    public static SharedPreferences prefs() {
        return app().getSharedPreferences("arabicbanglaquranv2", Context.MODE_PRIVATE);
    }

    /**
     * Drags a row as a user does, through the list's touch helper: picks it up with a long press (where the
     * list allows it), moves it onto the row at to and drops it. Returns whether it could be picked up.
     */
    public static boolean drag(RecyclerView list, int from, int to) {
        ItemAdapterBase.DragCallback callback = ((ItemAdapterBase) list.getAdapter()).dragCallback;
        if (!callback.isLongPressDragEnabled()) {
            return false;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(holder, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(list, holder, list.findViewHolderForAdapterPosition(to));
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        callback.clearView(list, holder);
        return true;
    }

    /** Lets background work finish and runs what it posted to the main thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
