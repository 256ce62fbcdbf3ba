package unnamed;

import android.app.Application;

/**
 * Stand-in for the SDK initializer that App.onCreate calls last (an ads/consent SDK): there is no
 * SDK to start.
 */
public final class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    public void initialize(Application application) {
    }
}
