/*
 * Binder stub that decodes incoming transaction codes into calls on the RewardedAdLoadCallback
 * methods, registered under a fixed interface descriptor.
 */
package unnamed;

import android.os.Parcel;

public abstract class RewardedAdLoadCallbackStub
        extends BinderStub implements RewardedAdLoadCallback {

    public RewardedAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                onSuccess();
                break;
            case 2:
                {
                    // Arguments are read first, then enforceNoDataAvail checks the parcel, and
                    // only after that is the callback invoked.
                    int errorCode = data.readInt();
                    ParcelUtil2.enforceNoDataAvail(data);
                    onFailureCode(errorCode);
                    break;
                }
            case 3:
                {
                    AdErrorParcel error =
                            (AdErrorParcel) ParcelUtil2.readParcelable(data, AdErrorParcel.CREATOR);
                    ParcelUtil2.enforceNoDataAvail(data);
                    onFailure(error);
                    break;
                }
            default:
                // Unknown codes return false and write nothing to reply; handled codes break out
                // to writeNoException and return true.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
