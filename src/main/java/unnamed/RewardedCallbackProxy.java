/*
 * Client-side binder proxy for a rewarded callback. onUserEarnedReward writes the reward data into
 * a parcel taken from the base class and sends it as transaction 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedCallbackProxy extends BinderProxy4 implements RewardedCallback {
    @Override // unnamed.RewardedCallback
    public final void onUserEarnedReward(RewardData rewardData) {
        Parcel parcel = obtainParcel();
        ParcelUtil2.writeParcelable(parcel, rewardData);
        sendTransaction(parcel, 4);
    }

    public RewardedCallbackProxy(IBinder iBinder) {
        // Fixes the interface descriptor passed to the base proxy.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", (byte) 4);
    }
}
