package com.taldario.arabicbanglaquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.taldario.arabicbanglaquran.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.ConfigComponent;
import unnamed.RemoteConfig;
import unnamed.ServiceRegistry;

/** The app starts: App sets up remote config and follows whether one of its screens is in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void appSetsUpRemoteConfigAndTracksTheForeground() throws Exception {
        assertTrue(TestSupport.app() instanceof App);
        RemoteConfig config = ((ConfigComponent) ServiceRegistry.getInstance().get(ConfigComponent.class)).getDefault();
        assertEquals(172800, config.settings.minimumFetchInterval);
        assertFalse(config.getBoolean("ads_home"));

        // Android installs the manifest's lifecycle provider at process start; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        assertFalse(TestSupport.prefs().getBoolean("isappbackground", true));
        // The screen fetched the values through the remote-config stand-in.
        assertTrue(config.getBoolean("ads_home"));

        main.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(TestSupport.prefs().getBoolean("isappbackground", false));
    }
}
