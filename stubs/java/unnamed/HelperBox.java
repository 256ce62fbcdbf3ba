package unnamed;

import android.widget.EditText;

/** Compile-only stand-in for emoji2's EmojiEditTextHelper; only library cases use it. */
public class HelperBox {
    public Object helper;

    public HelperBox(EditText editText) {
    }

    public Object get() {
        return null;
    }
}
