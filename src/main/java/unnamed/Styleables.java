package unnamed;

import com.taldario.arabicbanglaquran.R;

/**
 * Attribute sets read by the app's views.
 */
public final class Styleables {
    public static final int[] linkView = R.styleable.LinkView;
    public static final int[] circleBackground = R.styleable.CircleBackground;
    // Read only by the emoji2 EmojiEditText copy in TaggedHolder (no job reaches it): no attributes.
    public static final int[] EMOJI_EDIT_TEXT = new int[0];
}
