/*
 * A binder stub for the ads prewarm-service callback interface. Transaction code 1 means prewarm
 * finished and code 2 means prewarm started. Each reads a Bundle, checks that the parcel holds no
 * more data, and then calls the matching handler. When the reportPrewarm flag is on, both handlers
 * pass the start time, bundle and request id to the reporter, tagged "1" for finished or "0" for
 * started.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class HsdpPrewarmCallback extends BinderStub implements PrewarmServiceCallback {
    public final String requestId;
    public final long startTime;
    public final PrewarmReporter reporter;

    public HsdpPrewarmCallback(PrewarmReporter prewarmReporter, String str, long j) {
        super("com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback");
        this.requestId = str;
        this.startTime = j;
        this.reporter = prewarmReporter;
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                // Any other transaction code returns false, marking it as not handled by this
                // callback.
                return false;
            }
            Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            onPrewarmStarted(bundle);
            return true;
        }
        Bundle bundle2 = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        onPrewarmFinished(bundle2);
        return true;
    }

    @Override // unnamed.PrewarmServiceCallback
    public final void onPrewarmFinished(Bundle bundle) {
        // The flag is read on every callback, so a change in the config takes effect without
        // creating a new callback.
        if ((Boolean) ConfigProvider.instance.flags.get(ConfigKeys.reportPrewarm)) {
            this.reporter.report(this.startTime, bundle, this.requestId, "1");
        }
    }

    @Override // unnamed.PrewarmServiceCallback
    public final void onPrewarmStarted(Bundle bundle) {
        if ((Boolean) ConfigProvider.instance.flags.get(ConfigKeys.reportPrewarm)) {
            this.reporter.report(this.startTime, bundle, this.requestId, "0");
        }
    }
}
