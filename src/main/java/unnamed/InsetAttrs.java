package unnamed;

import com.taldario.arabicbanglaquran.R;

/**
 * Attribute set read by InsetBackgroundView.
 */
public final class InsetAttrs {
    public static final int[] ATTRS = R.styleable.InsetBackgroundView;
}
