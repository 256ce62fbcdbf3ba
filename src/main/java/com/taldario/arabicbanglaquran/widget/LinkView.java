/*
 * A clickable text view that reads a link string from its XML attributes and gives it, with the
 * view, to a TypedClickListener that handles clicks.
 */
package com.taldario.arabicbanglaquran.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.Styleables;
import unnamed.TypedClickListener;

public class LinkView extends AppCompatTextView {
    public static final int defaultStyle = 0;

    public LinkView(Context context) {
        this(context, (AttributeSet) null);
    }

    public LinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(true);
        // Without attributes, as from the one-argument constructor, no click listener is set, so
        // the view is clickable but does nothing.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, Styleables.linkView);
        try {
            // getString returns null when the attribute is absent, and that null is passed on
            // unchanged.
            String link = typedArray.getString(0);
            this.setOnClickListener(new TypedClickListener(this, link, (byte) (2)));
        } finally {
            typedArray.recycle();
        }
    }
}
