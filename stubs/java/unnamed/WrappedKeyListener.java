package unnamed;

import android.text.method.KeyListener;
import android.text.method.TextKeyListener;

/** Compile-only stand-in for emoji2's EmojiKeyListener; only library cases use it. */
public class WrappedKeyListener extends TextKeyListener {
    public WrappedKeyListener(KeyListener keyListener) {
        super(Capitalize.NONE, false);
    }
}
