package unnamed;

import android.widget.EditText;

/** Compile-only stand-in for emoji2's EmojiTextWatcher; only library cases use it. */
public class EmojiWatcher {
    public boolean enabled;
    public InitCallback initCallback;
    public EditText editText;

    public static void processOnEnable(EditText editText, int loadState) {
    }
}
