package unnamed;

/** Compile-only stand-in for emoji2's EmojiEditTextHelper implementation; only library cases use it. */
public class EditTextHelperImpl {
    public Object textWatcher;
    public Object editText;
}
