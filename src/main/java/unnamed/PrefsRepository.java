package unnamed;

import android.app.Application;

/**
 * The one app preferences repository (QuranDataProvider): every accessor field below is the same
 * holder, whose getInstance(application) gives the single instance.
 */
public final class PrefsRepository extends QuranDataProvider {
    public static volatile PrefsRepository INSTANCE;
    public static final MultiTypeAdapter provider = HOLDER;
    public static final MultiTypeAdapter dispatcherHolder = HOLDER;
    public static final MultiTypeAdapter dispatcherCache = HOLDER;

    public PrefsRepository(Application application) {
        super(application);
    }
}
