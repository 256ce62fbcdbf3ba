/*
 * A view whose thickness along one axis is fixed to one side of the window insets it stores. The
 * constructor reads the side from an optional styled attribute, starts with InsetsCompat.EMPTY and
 * installs an InsetListener as the view's window-insets listener. setSystemInsets replaces the
 * stored insets, and onMeasure reads them to fix the height or width, while the other dimension
 * follows the parent's spec.
 */
package com.taldario.module.insetview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

import unnamed.InsetAttrs;
import unnamed.InsetListener;
import unnamed.InsetSide;
import unnamed.InsetsCompat;
import unnamed.ViewCompatState;
import unnamed.ViewInsetsUtil;

public final class InsetBackgroundView extends View {
    public InsetSide insetSide;
    public InsetsCompat systemInsets;

    public final InsetsCompat getSystemInsets() {
        return this.systemInsets;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ordinals 0, 2 and 4 fix the height to the top, bottom and bottom insets, and 1 and 3 fix
        // the width to the left and right insets; 1073741824 is the exact-size measure-spec mode,
        // so the inset value becomes the measured size. Any other ordinal measures normally.
        switch (this.insetSide.ordinal()) {
            case 0:
                super.onMeasure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(this.systemInsets.top, 1073741824));
                break;
            case 1:
                super.onMeasure(MeasureSpec.makeMeasureSpec(this.systemInsets.left, 1073741824),
                        heightMeasureSpec);
                break;
            case 2:
                super.onMeasure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(this.systemInsets.bottom, 1073741824));
                break;
            case 3:
                super.onMeasure(MeasureSpec.makeMeasureSpec(this.systemInsets.right, 1073741824),
                        heightMeasureSpec);
                break;
            case 4:
                super.onMeasure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(this.systemInsets.bottom, 1073741824));
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public final void setSystemInsets(InsetsCompat value) {
        this.systemInsets = value;
    }

    /**
     * The two-argument constructor passes 4, which keeps attrs; the one-argument constructor
     * passes 6, which drops them.
     */
    public InsetBackgroundView(Context context, AttributeSet attrs, int defaultsMask) {
        // Bit 2 of the mask discards the attribute set
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        this.insetSide = InsetSide.TOP;
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, InsetAttrs.ATTRS, 0, 0);
            // Attribute index 0 chooses the side by ordinal; an out-of-range value leaves TOP.
            int index = array.getInt(0, 0);
            InsetSide[] sides = InsetSide.values();
            if (index >= 0 && index < sides.length) {
                this.insetSide = sides[index];
            }
            array.recycle();
        }

        this.systemInsets = InsetsCompat.EMPTY;
        InsetListener listener = new InsetListener(this, (byte) 7);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsetsUtil.setOnApplyWindowInsetsListener(this, listener);
    }

    public InsetBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public InsetBackgroundView(Context context) {
        this(context, (AttributeSet) null, 6);
    }

    public static final int DEFAULT_INSET_MODE;

    static {
        DEFAULT_INSET_MODE = 0;
    }
}
