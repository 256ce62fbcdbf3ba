package unnamed;

import android.app.Application;

/** Compile-only stand-in for a library's activity-lifecycle callbacks; only ApiCompat's unreached cases use it. */
public interface ActivityLifecycleHook extends Application.ActivityLifecycleCallbacks {
}
