/*
 * A FrameLayout that measures exactly like its base class; ContentLayout recognizes this type as
 * the content area it shrinks and links to the top QuickPanel.
 */
package com.taldario.module.quickpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ContentView extends FrameLayout {
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentView(Context context) {
        this(context, (AttributeSet)null);
    }
}
