package unnamed;

import androidx.fragment.app.FragmentActivity;

/** The player screen's pages and their tab titles: the same pager adapter as the main screen's. */
public final class PlayerPagerAdapter extends MainPagerAdapter {

    public PlayerPagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
