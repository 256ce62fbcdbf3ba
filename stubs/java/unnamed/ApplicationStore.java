package unnamed;

import android.app.Application;

/** Compile-only stand-in for a singleton that ServiceRouter.getStore makes and nothing uses. */
public class ApplicationStore {
    public static volatile ApplicationStore INSTANCE;

    public ApplicationStore(Application application) {
    }
}
