/*
 * Interpolates tab label sizes while the ViewPager2 scrolls: the tab at position shrinks from the
 * selected size toward the normal one as positionOffset goes from 0 to 1, the next tab grows by
 * the same amount, and every other tab gets the normal size. Sizes are applied in sp.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.taldario.arabicbanglaquran.widget.PlayerTabLayout;

/**
 * Grows the selected tab's text to selectedTextSize while the pager moves, and shrinks the one it
 * leaves to normalTextSize.
 */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PlayerTabLayout tabLayout;

    public TabPageChangeCallback(PlayerTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float grow = tabLayout.selectedTextSize - tabLayout.normalTextSize;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            float size = tabLayout.normalTextSize;
            // Example: normal 14, selected 18, offset 0.25 gives this tab 18 - 4 * 0.25 = 17 and
            // the next tab 14 + 1 = 15.
            if (i == position) size = tabLayout.selectedTextSize - grow * positionOffset;
            else if (i == position + 1) size = tabLayout.normalTextSize + grow * positionOffset;
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) setTextSize(tab.view, size);
        }
    }

    /**
     * Searches depth first because a tab's view is a layout holding its text; views that are
     * neither are left alone.
     */
    private static void setTextSize(View view, float size) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setTextSize(group.getChildAt(i), size);
        }
    }
}
