/*
 * Draws a circular stroke border on top of a FrameLayout's children, with color and width read
 * from XML attributes (white and 0 by default) or set later. The border width is reserved on every
 * side, twice in onMeasure and as an inset in onLayout, so the children sit inside the ring.
 * onMeasure sizes the view from the smaller side of the first child plus border and padding.
 * dispatchDraw paints the circle after the children, so it overlaps them.
 */
package com.taldario.arabicbanglaquran.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import unnamed.Styleables;

public final class CircleBackground extends FrameLayout {
    public int borderColor;
    public float borderWidth;
    public final Paint borderPaint;

    public CircleBackground(@NonNull Context context) {
        // The third argument is used as a bit flag, not a style attribute: bit 2 set (6 here)
        // makes the main constructor ignore attrs, while 4 from the two-argument constructor
        // leaves it clear so attrs are read; the style passed to super is always 0.
        this(context, null, 6);
    }

    public CircleBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public CircleBackground(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        this.borderColor = Color.WHITE;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle's edge.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        this.borderPaint = paint;
        this.setWillNotDraw(false);
        @NonNull TypedArray typedArray = Objects.requireNonNull(context.obtainStyledAttributes((defStyleAttr & 2) != 0 ? null : attrs, Styleables.circleBackground));
        // Index 0 is the color and index 1 the width in Styleables.circleBackground; getDimension
        // already returns pixels, unlike setBorderWidth, which scales by density.
        this.borderColor = typedArray.getColor(0, Color.WHITE);
        this.borderWidth = typedArray.getDimension(1, 0.0F);
        typedArray.recycle();
        this.borderPaint.setColor(borderColor);
        this.borderPaint.setStrokeWidth(this.borderWidth);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child gets the same rectangle, the padded area shrunk by the truncated border
        // width on each side, whatever its own measured size; for example a 100×100 view with no
        // padding and border 4 lays a child at (4,4)–(96,96).
        int inset = (int) this.borderWidth;
        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            @NonNull View child = Objects.requireNonNull(this.getChildAt(i));
            child.layout(this.getPaddingLeft() + inset, this.getPaddingTop() + inset, this.getWidth() - this.getPaddingRight() - inset, this.getHeight() - this.getPaddingBottom() - inset);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int borderSpace = (int) (this.borderWidth * 2.0F);
        int paddingLeft = this.getPaddingLeft();
        int widthSpec = widthMeasureSpec;
        int paddingRight = this.getPaddingRight();
        // -1 is MATCH_PARENT, so each child is asked to fill the space left after padding and both
        // border sides.
        int childWidthSpec = getChildMeasureSpec(widthSpec, paddingRight + paddingLeft + borderSpace, -1);
        int paddingTop = this.getPaddingTop();
        int heightSpec = heightMeasureSpec;
        int paddingBottom = this.getPaddingBottom();
        int childHeightSpec = getChildMeasureSpec(heightSpec, paddingTop + paddingBottom + borderSpace, -1);
        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            @NonNull View child = Objects.requireNonNull(this.getChildAt(i));
            child.measure(childWidthSpec, childHeightSpec);
        }

        // The circle's diameter follows the smaller side of the first child.
        childCount = this.getChildCount();
        int size = borderSpace;
        // Without children the size is just the border space. With a first child of 80×60 and
        // border 4, size is 8 + 60 = 68, and the width becomes left padding + 68 + right padding.
        size += Math.min(childCount > 0 ? this.getChildAt(0).getMeasuredWidth() : 0, this.getChildCount() > 0 ? this.getChildAt(0).getMeasuredHeight() : 0);
        int measuredWidth = this.getPaddingLeft();
        measuredWidth = measuredWidth + size + this.getPaddingRight();
        // The height repeats the same calculation, so both sides share one diameter before their
        // own padding is added.
        size = borderSpace + Math.min(this.getChildCount() > 0 ? this.getChildAt(0).getMeasuredWidth() : 0, this.getChildCount() > 0 ? this.getChildAt(0).getMeasuredHeight() : 0);
        paddingTop = this.getPaddingTop();
        int measuredHeight = size + paddingTop;
        paddingBottom = this.getPaddingBottom();
        // resolveSize lets an EXACTLY parent spec replace the computed size and an AT_MOST spec
        // cap it.
        this.setMeasuredDimension(View.resolveSize(measuredWidth, widthMeasureSpec), View.resolveSize(measuredHeight + paddingBottom, heightMeasureSpec));
    }

    @Override
    public final void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        float width = this.borderWidth;
        // A width of zero or less draws no circle.
        if (width > 0.0F) {
            float centerX = (float) this.getWidth();
            float centerY = (float) this.getHeight();
            float viewWidth = (float) this.getWidth();
            float viewHeight = (float) this.getHeight();
            // The stroke is centered on the path, so half its width is taken off the radius to
            // keep the whole ring inside the view; a 100×80 view with border 4 gets radius 40 − 2
            // = 38 around (50,40).
            canvas.drawCircle(centerX / 2.0F, centerY / 2.0F, Math.min(viewWidth, viewHeight) / 2.0F - this.borderWidth / 2.0F, this.borderPaint);
        }
    }

    public final void setBorderColor(int color) {
        this.borderColor = color;
        this.borderPaint.setColor(color);
        this.invalidate();
    }

    public final void setBorderWidth(float width) {
        // Unlike the XML attribute, this value is in dp and is scaled by density, so 2 at density
        // 3 becomes 6 px. requestLayout is needed because the width changes both the measured size
        // and the child inset, whereas setBorderColor only repaints.
        this.borderWidth = width * this.getResources().getDisplayMetrics().density;
        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.requestLayout();
        this.invalidate();
    }

}
