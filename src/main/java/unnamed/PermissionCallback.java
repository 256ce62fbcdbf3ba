/*
 * Answers a single runtime permission request for one of two screens, chosen by the byte id: 0 is
 * the audio screen and its player, every other id the content screen and its player. A grant
 * toggles playback on that player's static instance, a denial shows a toast that differs when the
 * denial is permanent, and a rationale request simply continues the request.
 */
package unnamed;

import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.service.ContentPlayer;

public final class PermissionCallback implements PermissionListener {
    public final byte id;
    /**
     * Cast to AudioActivity for id 0 and to ContentActivity otherwise, so a host of the other type
     * throws ClassCastException on denial.
     */
    public final Object host;

    public PermissionCallback(Object host, byte id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse arg2) {
        switch(this.id) {
            case 0: {
                AudioActivity audioActivity = (AudioActivity) this.host;
                // A null response counts as a non-permanent denial and shows the general storage
                // error.
                if (arg2 != null && arg2.isPermanentlyDenied()) {
                    Toast.makeText(audioActivity, R.string.storage_permission_error_permanant, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(audioActivity, R.string.storage_permission_error, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                ContentActivity contentActivity = (ContentActivity) this.host;
                if (arg2 != null && arg2.isPermanentlyDenied()) {
                    Toast.makeText(contentActivity, R.string.storage_permission_error_permanant, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contentActivity, R.string.storage_permission_error, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse arg2) {
        switch(this.id) {
            case 0: {
                QuranPlayer quranPlayer = QuranPlayer.instance;
                QuranPlayer instance = QuranPlayer.instance;
                // With no static instance, the grant has no effect.
                if (instance == null) {
                    return;
                }

                instance.togglePlayPause();
                break;
            }
            default: {
                ContentPlayer contentPlayer = ContentPlayer.instance;
                ContentPlayer playerInstance = ContentPlayer.instance;
                if (playerInstance == null) {
                    return;
                }

                playerInstance.togglePlayback();
                break;
            }
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest arg2, PermissionToken arg3) {
        switch(this.id) {
            case 0: {
                // No rationale is shown; the request goes on through the token, and a null token
                // ends handling here.
                if(arg3 == null) {
                    return;
                }

                arg3.continuePermissionRequest();
                return;
            }
            default: {
                if(arg3 == null) {
                    return;
                }

                arg3.continuePermissionRequest();
            }
        }
    }
}
