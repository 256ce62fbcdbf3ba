/*
 * Steps the quick settings pager by one page from its current item, in the direction the kind
 * selects.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.taldario.arabicbanglaquran.content.SearchActivity;

/**
 * SearchActivity's quick settings page buttons: kind 0 the previous page, 1 the next one.
 */
public final class NavClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final byte kind;

    public NavClickListener(SearchActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewPager2 pager = activity.quickViewPager;
        // Any kind other than 0 steps forward. At the ends ViewPager2 clamps the target, so going
        // back from page 0 stays on 0.
        pager.setCurrentItem(pager.getCurrentItem() + (kind == 0 ? -1 : 1));
    }
}
