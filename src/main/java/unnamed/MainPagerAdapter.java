/*
 * Supplies ViewPager2 with fragments from a list filled through addFragment. A page's position
 * indexes both the fragment list and the title list, which stay the same length because
 * addFragment appends to both together.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The main screen's pages, in the order they are added; titles are kept beside them.
 */
public class MainPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Hands back the stored instance rather than a new one; position must be below
        // getItemCount().
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
