package unnamed;

import android.content.Context;

/** Compile-only stand-in for the ads SDK's client utilities; only library cases use it. */
public class AdClientUtil {
    public static final String AD_VIEW_CLASS = "";
    public static final String AD_LOADER_CLASS = "";
    public static final String INTERSTITIAL_AD_CLASS = "";
    public static final String REWARDED_AD_CLASS = "";
    public static final String APP_OPEN_AD_CLASS = "";

    public static String getDeviceHash(Context context) {
        return null;
    }
}
