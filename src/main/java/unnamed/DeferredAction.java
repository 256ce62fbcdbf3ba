package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.taldario.arabicbanglaquran.widget.PlayerTabLayout;

/** Once the tabs are laid out, sizes their texts for the current page. */
public final class DeferredAction implements Runnable {
    public final PlayerTabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final byte kind;

    public DeferredAction(PlayerTabLayout tabLayout, ViewPager2 viewPager, byte kind) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        tabLayout.pageChangeListener.onPageScrolled(viewPager.getCurrentItem(), 0.0F, 0);
    }
}
