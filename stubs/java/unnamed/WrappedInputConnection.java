package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/** Compile-only stand-in for emoji2's EmojiInputConnection; only library cases use it. */
public class WrappedInputConnection extends InputConnectionWrapper {
    public WrappedInputConnection(EditorInfo editorInfo, InputConnection inputConnection, EditText editText) {
        super(inputConnection, false);
    }
}
