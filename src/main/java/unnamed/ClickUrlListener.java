/*
 * Listens for ad events and reports the loaded ad's click URL through AdsHelper; ad errors are
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Reports ad click URL extracted from ad response */
public final class ClickUrlListener implements AdEventListener {
  public final Context context;
  public final AdsHelper adsHelper;

  public ClickUrlListener(Context context, AdsHelper adsHelper) {
    this.context = context;
    this.adsHelper = adsHelper;
  }

  @Override
  public final void onAdError(AppInfoParcel parcel) {}

  @Override
  public final void onAdLoaded(AdEvent event) {
    String clickUrl = ((AdResponseDetails) event.response.details).clickUrl;
    // A null or empty click URL skips reporting entirely.
    if (!TextUtils.isEmpty(clickUrl)) {
      AdsHelper helper = adsHelper;
      FlagKey flag = AdFlags.CLICK_REPORTING;
      // This check gates only the empty lock block below. The report call that follows runs for
      // any non-empty URL, whatever the flag and helper checks return.
      if ((Boolean) FlagRegistry.INSTANCE.flags.get(flag) && helper.isAvailable(context) && AdsHelper.canReport(context)) {
        // Only takes and releases the helper's lock.
        Object lock = helper.lock;
        synchronized (lock) {}
      }
      helper.report(context, "", clickUrl, null);
    }
  }
}
