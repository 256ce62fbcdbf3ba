package unnamed;

import android.app.Application;

/**
 * Stand-in for the ads manager's singleton factory: one AdsManager per process, created with its
 * consent information.
 */
public final class AdsFactory {
    private static AdsManager instance;

    public synchronized AdsManager create(Application application) {
        if (instance == null) {
            instance = new AdsManager();
            AdsManager.consentInfo = new ConsentInfo();
        }
        return instance;
    }
}
