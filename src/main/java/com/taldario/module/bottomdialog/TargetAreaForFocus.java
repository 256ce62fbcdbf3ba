package com.taldario.module.bottomdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Marks the part of a sheet to keep in view above the keyboard when a view inside it has focus.
 */
public class TargetAreaForFocus extends FrameLayout {
    public TargetAreaForFocus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
