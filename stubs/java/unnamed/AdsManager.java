package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's Google Mobile Ads manager and the UMP consent information. It shows no
 * ad: a show request is only recorded.
 */
public final class AdsManager {
    public static final AdsFactory factory = new AdsFactory();
    public static ConsentInfo consentInfo;
    public final List<AdsAction> requests = new CopyOnWriteArrayList<>();

    public void show(Activity activity, AdsAction action) {
        requests.add(action);
    }
}
