package unnamed;

import android.app.Activity;

/**
 * Stand-in for the UMP consent-information update request. No consent form is needed or shown
 * here: the request finds nothing to ask and calls no listener back.
 */
public final class RequestJob implements Runnable {
    public final Activity activity;

    public RequestJob(Holder holder, Activity activity, ServiceRouter request, Object listener, Object failureListener, byte kind, boolean flag) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
