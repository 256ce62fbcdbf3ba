package unnamed;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Answer to the notification permission request. Nothing depends on the answer: the channel is
 * already made, and a refusal is met on a later start by the notification settings check.
 */
public final class NotificationPermissionListener implements PermissionListener {
    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
