/*
 * Builds a bottom dialog around an inflated input layout and keeps references to the root view,
 * the text input layout and its edit field. The constructor configures a DialogBuilder, builds the
 * dialog, then looks up the two input views. show only displays the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.material.textfield.TextInputEditText;
import com.taldario.arabicbanglaquran.R;

public final class InputDialog {

    public final BottomDialogController dialog;
    public final View view;
    public final PlaceholderTextInputLayout inputLayout;
    public final TextInputEditText inputField;

    public String text = "";
    public String lengthErrorMessage = "Text Length Too Big";
    public byte maxLength = 30;

    public String minLengthErrorMessage = "Too Length Too Small";
    public DialogCallbacks callbacks;

    public InputDialog(Context context, Window window) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        // Calling getClass on a null reference throws NullPointerException, so this acts as a null
        // check before the view is stored; the same pattern guards both lookups below.
        root.getClass();
        this.view = root;

        DialogBuilder builder = new DialogBuilder(context, window);
        builder.contentView = this.view;
        builder.applyDefaults();
        builder.applyLayout();
        builder.applyAnimations();
        builder.applyWindow();
        // The dim level is set on the builder after the apply steps and before build runs.
        builder.dimAlpha = 0.5F;

        this.dialog = builder.build();

        View layout = this.view.findViewById(R.id.inputlayout);
        layout.getClass();
        this.inputLayout = (PlaceholderTextInputLayout) layout;

        View input = this.view.findViewById(R.id.input);
        input.getClass();
        this.inputField = (TextInputEditText) input;

        this.inputLayout.setHintEnabled(false);
    }

    public final void show() {
        dialog.show();
    }
}
