package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2's page-change callback under the app's name.
 */
public abstract class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
}
