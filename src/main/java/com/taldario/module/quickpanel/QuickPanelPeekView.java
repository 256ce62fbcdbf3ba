/*
 * A clickable FrameLayout that QuickPanel accepts as its peek section: its height becomes
 * peekHeight and its bounds are where a drag can start.
 */
package com.taldario.module.quickpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class QuickPanelPeekView extends FrameLayout {

    public QuickPanelPeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(true);
    }

    public QuickPanelPeekView(Context context) {
        this(context, (AttributeSet) null);
    }
}
