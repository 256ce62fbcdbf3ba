/*
 * Click handler with the same shape as the cancel listener: it keeps a checkbox, context, settings
 * JSON and dialog from construction and forwards all four to Window.access$700 on every click.
 */
package androidx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import org.json.JSONObject;

public final class ConfirmClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final Context context;
    public final JSONObject settings;
    public final Dialog dialog;

    /**
     * Nothing is validated here; null arguments are stored and passed on as they are.
     */
    public ConfirmClickListener(CheckBox checkBox, Context context, JSONObject settings, Dialog dialog) {
        this.checkBox = checkBox;
        this.context = context;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Window.access$700(this.checkBox, this.context, this.settings, this.dialog);
    }
}
