/*
 * A FrameLayout that QuickPanel accepts as its sliding section; its measured height becomes the
 * panel's contentHeight.
 */
package com.taldario.module.quickpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class QuickPanelContentView extends FrameLayout {

    public QuickPanelContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickPanelContentView(Context context) {
        this(context, (AttributeSet) null);
    }
}
