/*
 * Dialog button handler that starts the service named by the intent it was given, then dismisses
 * the dialog whichever button was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** Starts the downloader with the prepared intent. */
public final class StartDownloadAction implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Intent intent;
    public final byte kind;

    public StartDownloadAction(Activity activity, Intent intent, byte kind) {
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The intent comes ready from the caller; its action and extras choose what the service
        // does.
        activity.startService(intent);
        dialog.dismiss();
    }
}
