package androidx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import org.json.JSONObject;

/**
 * The remote popup of a string-protected library bundled with the app: getWindow fetches the popup
 * config for the activity, and a config that names a popup shows it as a dialog with a checkbox and
 * confirm/cancel buttons. Its address and JSON keys are among the protected strings, which stay
 * undecoded, so the fetch yields nothing and no popup shows.
 */
public final class Window {
    public static void getWindow(Activity activity) {
        new ConfigFetchTask(activity, "").execute();
    }

    static void access$200(Context context, JSONObject config) {
        Dialog dialog = new Dialog(context);
        CheckBox checkBox = new CheckBox(context);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new ConfirmClickListener(checkBox, context, config, dialog));
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new CancelClickListener(checkBox, context, config, dialog));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(checkBox);
        layout.addView(confirm);
        layout.addView(cancel);
        dialog.setContentView(layout);
        dialog.show();
    }

    static void access$700(CheckBox checkBox, Context context, JSONObject config, Dialog dialog) {
        dialog.dismiss();
    }

    static void access$900(CheckBox checkBox, Context context, JSONObject config, Dialog dialog) {
        dialog.dismiss();
    }
}
