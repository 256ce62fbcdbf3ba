/*
 * Reads the stored token from the app's preferences, puts it on the clipboard as plain text
 * labelled "notificationtoken" and confirms with a short toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.setting.SettingsActivity;

/**
 * Long-press on the settings "about" row: copies the push-notification token (stored as
 * notificationtoken by the messaging service) to the clipboard.
 */
public final class AboutLongClickListener implements View.OnLongClickListener {
    public final SettingsActivity activity;

    public AboutLongClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // With no token stored, the default is used, and that is still copied.
        String token = QuranDataProvider.getInstance(activity.getApplication()).prefs.getString2("notificationtoken", "");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("notificationtoken", token));
        Toast.makeText(activity, R.string.settings_token_copied, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
