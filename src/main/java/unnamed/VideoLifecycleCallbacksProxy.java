/*
 * Client-side Binder proxy for the video lifecycle callbacks interface named in the constructor.
 * Each send method obtains a request and sends it with its own transaction code: 1, 3 or 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoLifecycleCallbacksProxy extends BinderProxyBase implements IInterface {
    public VideoLifecycleCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", (byte) 4);
    }

    public final void sendEventOne() {
        sendRequest(obtainRequest(), 1);
    }

    public final void sendEventThree() {
        sendRequest(obtainRequest(), 3);
    }

    public final void sendEventFour() {
        sendRequest(obtainRequest(), 4);
    }
}
