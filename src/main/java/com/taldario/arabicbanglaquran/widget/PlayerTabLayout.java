/*
 * A TabLayout holding a normal text size and a zoom percentage, from which selectedTextSize is
 * derived as normal × (1 + percentage / 100); both setters recompute it. It owns a
 * TabPageChangeCallback built with this layout and, on detach, unregisters it from viewPager when
 * that field is set.
 */
package com.taldario.arabicbanglaquran.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import unnamed.TabPageChangeCallback;

public final class PlayerTabLayout extends TabLayout {
    public static final int DEFAULT_STYLE = 0;
    public float normalTextSize = 40.0F;
    public int selectedZoomPercentage = 60;
    public float selectedTextSize;
    public final TabPageChangeCallback pageChangeListener;
    public ViewPager2 viewPager;

    public PlayerTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public PlayerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With the defaults 40 and 60 this gives 40 + 60 × 40 / 100 = 64.
        this.selectedTextSize = this.normalTextSize + (float) this.selectedZoomPercentage * this.normalTextSize / 100.0F;
        this.pageChangeListener = new TabPageChangeCallback(this);
    }

    public final float getNormalTextSize() {
        return this.normalTextSize;
    }

    public final int getSelectedZoomParcentage() {
        return this.selectedZoomPercentage;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            // Unregistering keeps the pager from calling back into this layout after it has left
            // the window.
            pager.unregisterOnPageChangeCallback(this.pageChangeListener);
        }

    }

    public final void setNormalTextSize(float size) {
        this.normalTextSize = size;
        // A size of 30 at 60 percent gives 48.
        this.selectedTextSize = size + (float) this.selectedZoomPercentage * size / 100.0F;
    }

    public final void setSelectedZoomParcentage(int percentage) {
        this.selectedZoomPercentage = percentage;
        // A percentage of 0 makes the selected size equal the normal size.
        this.selectedTextSize = this.normalTextSize + (float) percentage * this.normalTextSize / 100.0F;
    }
}
