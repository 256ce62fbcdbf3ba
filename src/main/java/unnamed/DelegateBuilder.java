package unnamed;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/**
 * Builds the text-input bottom sheet: target is the InputDialog whose fields the caller fills;
 * build() wires its buttons and hands it back to be shown.
 */
public final class DelegateBuilder {
    public final Object target;

    public DelegateBuilder(Context context, Window window) {
        this.target = new InputDialog(context, window);
    }

    public final void setTitle(String title) {
        ((TextView) ((InputDialog) target).view.findViewById(R.id.title)).setText(title);
    }

    public final InputDialog build() {
        InputDialog inputDialog = (InputDialog) target;
        inputDialog.view.findViewById(R.id.action).setOnClickListener(new ClickListener(inputDialog, (byte) 1));
        inputDialog.view.findViewById(R.id.action2).setOnClickListener(new ClickListener(inputDialog.dialog, (byte) 2));
        return inputDialog;
    }
}
