/*
 * Sets each tab's text from the titles list, at the tab's position.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/** Names each tab from the list of titles. */
public final class ListBackedCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final List titles;
    public final byte kind;

    public ListBackedCallback(List titles, byte kind) {
        this.titles = titles;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The position is used directly as the index, so the list needs at least as many entries
        // as there are tabs, and each entry must be a CharSequence.
        tab.setText((CharSequence) titles.get(position));
    }
}
