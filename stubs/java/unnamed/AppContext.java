package unnamed;

import android.app.Application;

/** Compile-only stand-in for the ads SDK's application holder; only library cases use it. */
public class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public Application application;
}
