package unnamed;

import android.app.Application;

/** Compile-only stand-in: the singleton ServiceRouter.getInstance makes; the app's collections repository is main's CollectionsViewModel, so nothing uses this. */
public class ApplicationHolder {
    public static volatile ApplicationHolder INSTANCE;

    public ApplicationHolder(Application application) {
    }
}
