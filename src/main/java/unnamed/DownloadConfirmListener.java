package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.taldario.arabicbanglaquran.content.ContentActivity;

/**
 * Positive button of the reader's "download the missing audio?" prompt: starts the download
 * service with the prepared intent.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final ContentActivity activity;
    public final Intent intent;
    public final byte kind;

    public DownloadConfirmListener(ContentActivity activity, Intent intent, byte kind) {
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startService(intent);
        dialog.dismiss();
    }
}
