package unnamed;

import com.taldario.arabicbanglaquran.R;

/**
 * The styleable attributes a QuickPanel reads: index 0 is panelPosition.
 */
public final class QuickPanelAttrs {
    public static final int[] ATTRS = {R.attr.panelPosition};
}
