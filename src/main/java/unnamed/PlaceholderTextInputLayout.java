package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * TextInputLayout with the placeholder text of later Material versions: with the floating hint off,
 * the placeholder is the edit text's own hint, shown while it is empty.
 */
public final class PlaceholderTextInputLayout extends TextInputLayout {
    public PlaceholderTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setPlaceholderText(CharSequence text) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setHint(text);
        }
    }
}
