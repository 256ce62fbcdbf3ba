package unnamed;

import android.view.View;

import com.taldario.arabicbanglaquran.donation.DonationActivity;

import org.json.JSONObject;

/**
 * The donation screen's observers, by kind: 0 gets the result code of the purchase check and shows
 * its status; 1 gets what LoadDonationsJob loaded and shows the donation title and text when there
 * are any. Each ends the refresh once the other load is not running.
 */
public final class DonationCallback implements ValueObserver {
    public final DonationActivity activity;
    public final byte kind;

    public DonationCallback(DonationActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            activity.showBlockAdsStatus((Integer) value);
            activity.loading = false;
            if (!activity.purchaseInProgress) {
                activity.swipeRefresh.setRefreshing(false);
            }
            return;
        }
        activity.purchaseInProgress = false;
        if (value instanceof JSONObject) {
            JSONObject info = (JSONObject) value;
            activity.donationTitle.setText(info.optString("title"));
            activity.donationInfo.setText(info.optString("info"));
            activity.donationTitle.setVisibility(View.VISIBLE);
            activity.donationInfo.setVisibility(View.VISIBLE);
        }
        if (!activity.loading) {
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
