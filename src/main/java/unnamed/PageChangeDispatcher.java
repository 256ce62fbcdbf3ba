/*
 * Page-change callback whose behavior is chosen by a kind byte fixed at construction, with target
 * holding the object that kind acts on. Kind 0 fans out: target is a list of callbacks, and every
 * event is forwarded to each one in list order. Kind 2 refreshes a PagerBinding on state changes
 * and selections. On selection, kind 1 sets ContentActivity's previous/next buttons, kind 3 syncs
 * MainActivity's bottom bar, and any other kind, 4 included, sets SearchActivity's buttons. Events
 * that a kind has no case for are dropped.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.SearchActivity;
import com.taldario.arabicbanglaquran.main.MainActivity;
import com.taldario.module.bottombar.BottomBar;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class PageChangeDispatcher extends PageChangeCallback {
    /**
     * Chooses the branch taken in each callback, and target must hold the matching type.
     */
    public final byte kind;
    /**
     * For kind 0 this is an ArrayList of PageChangeCallback, for 1 a ContentActivity, for 2 a
     * PagerBinding, for 3 a MainActivity, and for any other value a SearchActivity. A mismatched
     * type fails with a ClassCastException on the first event that casts it.
     */
    public final Object target;

    /**
     * Builds the fan-out dispatcher, with an empty callback list given an initial capacity of
     * three.
     */
    public PageChangeDispatcher() {
        this.kind = 0;
        this.target = new ArrayList(3);
    }

    private final void ignoreState(int i) {
    }

    private final void ignoreScroll(int i, float f, int offsetPixels) {
    }

    @Override // unnamed.PageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        // Only kinds 0 and 2 react to state changes, and all other kinds, including 4, return at
        // once.
        switch (this.kind) {
            case 0:
                // The loop walks the live list, so a callback that adds or removes listeners
                // during dispatch raises a ConcurrentModificationException. That exception is
                // reported, and the callbacks that had not yet run miss this event.
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((PageChangeCallback) it.next()).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    LogHelper.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
            case 1:
            case 3:
            default:
                return;
            case 2:
                PagerBinding binding = (PagerBinding) this.target;
                // Runs the binding's update with false, the same call used on page selection.
                binding.update(false);
                return;
            case 4:
                return;
        }
    }

    /**
     * Used for every non-fan-out kind; obj must be the type that kind casts target to.
     */
    public PageChangeDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.PageChangeCallback
    public final void onPageScrolled(int i, float f, int offsetPixels) {
        // Scroll progress is forwarded only by the fan-out kind, and every other kind ignores it.
        switch (this.kind) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((PageChangeCallback) it.next()).onPageScrolled(i, f, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    LogHelper.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
            default:
                return;
        }
    }

    @Override // unnamed.PageChangeCallback
    public final void onPageSelected(int i) {
        // Selection is the only event that every kind handles; the default branch covers 4 and any
        // other unlisted value.
        switch (this.kind) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((PageChangeCallback) it.next()).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    LogHelper.report("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
            case 1:
                // Kind 1 enables or dims ContentActivity's previous and next buttons based on
                // where the selected page sits.
                ContentActivity contentActivity = (ContentActivity) this.target;
                ViewPager2 quickViewPager = contentActivity.quickViewPager;
                if (quickViewPager == null) {
                    // A missing pager is reported as an uninitialized view. The following throw
                    // null ends the branch even if the helper were to return.
                    Preconditions.throwUninitialized("quickviewpager");
                    throw null;
                }
                RecyclerView.Adapter adapter = quickViewPager.getAdapter();
                // Without an adapter there is no page count, so the buttons are left unchanged.
                if (adapter == null) {
                    return;
                }
                // Last page: previous is enabled at full opacity, while next is disabled and
                // dimmed to 0.5. With 5 items, i == 4 takes this branch.
                if ((adapter.getItemCount() - 1) == i) {
                    View prefView = contentActivity.prevPrefButton;
                    if (prefView == null) {
                        Preconditions.throwUninitialized("prevPref");
                        throw null;
                    }
                    prefView.setEnabled(true);
                    View prefView2 = contentActivity.prevPrefButton;
                    if (prefView2 == null) {
                        Preconditions.throwUninitialized("prevPref");
                        throw null;
                    }
                    prefView2.setAlpha(1.0f);
                    View prefView3 = contentActivity.nextPrefButton;
                    if (prefView3 == null) {
                        Preconditions.throwUninitialized("nextPref");
                        throw null;
                    }
                    prefView3.setEnabled(false);
                    View prefView4 = contentActivity.nextPrefButton;
                    if (prefView4 == null) {
                        Preconditions.throwUninitialized("nextPref");
                        throw null;
                    }
                    prefView4.setAlpha(0.5f);
                    return;
                }
                // First page mirrors that: previous is disabled and dimmed, and next is enabled. A
                // one-item adapter matches the last-page test first, so i == 0 there leaves next
                // disabled.
                if (i == 0) {
                    View prefView5 = contentActivity.prevPrefButton;
                    if (prefView5 == null) {
                        Preconditions.throwUninitialized("prevPref");
                        throw null;
                    }
                    prefView5.setEnabled(false);
                    View prefView6 = contentActivity.prevPrefButton;
                    if (prefView6 == null) {
                        Preconditions.throwUninitialized("prevPref");
                        throw null;
                    }
                    prefView6.setAlpha(0.5f);
                    View prefView7 = contentActivity.nextPrefButton;
                    if (prefView7 == null) {
                        Preconditions.throwUninitialized("nextPref");
                        throw null;
                    }
                    prefView7.setEnabled(true);
                    View prefView8 = contentActivity.nextPrefButton;
                    if (prefView8 == null) {
                        Preconditions.throwUninitialized("nextPref");
                        throw null;
                    }
                    prefView8.setAlpha(1.0f);
                    return;
                }
                // Any middle page, for example i == 2 of 5, enables both buttons at full opacity.
                View prefView9 = contentActivity.prevPrefButton;
                if (prefView9 == null) {
                    Preconditions.throwUninitialized("prevPref");
                    throw null;
                }
                prefView9.setEnabled(true);
                View prefView10 = contentActivity.prevPrefButton;
                if (prefView10 == null) {
                    Preconditions.throwUninitialized("prevPref");
                    throw null;
                }
                prefView10.setAlpha(1.0f);
                View prefView11 = contentActivity.nextPrefButton;
                if (prefView11 == null) {
                    Preconditions.throwUninitialized("nextPref");
                    throw null;
                }
                prefView11.setEnabled(true);
                View prefView12 = contentActivity.nextPrefButton;
                if (prefView12 == null) {
                    Preconditions.throwUninitialized("nextPref");
                    throw null;
                }
                prefView12.setAlpha(1.0f);
                return;
            case 2:
                // Kind 2 refreshes the binding exactly as it does on state changes.
                PagerBinding binding = (PagerBinding) this.target;
                binding.update(false);
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                int previousTabId = MainActivity.currentTabId;
                // The keyboard is hidden before the tab switch, so it does not stay open over the
                // new page.
                mainActivity.hideKeyboard();
                // Page index maps to a tab id: 0 is player, 1 bmark, 2 home, 3 fav and 4 store,
                // with home for any other index. The shared static currentTabId is updated before
                // the bar is told to select it.
                MainActivity.currentTabId = i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? R.id.home : R.id.store : R.id.fav : R.id.home : R.id.bmark : R.id.player;
                BottomBar bottomBar = mainActivity.bottomBar;
                // A missing bottom bar is raised as an uninitialized-view error rather than
                // skipped.
                if (bottomBar != null) {
                    bottomBar.setSelectedItem(MainActivity.currentTabId);
                    return;
                } else {
                    Preconditions.throwUninitialized("bottombar");
                    throw null;
                }
            default:
                // Applies the same first, middle and last page button rules as kind 1, but to
                // SearchActivity's views.
                SearchActivity searchActivity = (SearchActivity) this.target;
                ViewPager2 viewPager2 = searchActivity.quickViewPager;
                if (viewPager2 == null) {
                    Preconditions.throwUninitialized("quickviewpager");
                    throw null;
                }
                RecyclerView.Adapter adapter2 = viewPager2.getAdapter();
                if (adapter2 == null) {
                    return;
                }
                // With 3 items, i == 2 is the last page: next is disabled and dimmed, and previous
                // is enabled.
                if ((adapter2.getItemCount() - 1) == i) {
                    View view = searchActivity.prevPrefView;
                    if (view == null) {
                        Preconditions.throwUninitialized("prevPref");
                        throw null;
                    }
                    view.setEnabled(true);
                    View view2 = searchActivity.prevPrefView;
                    if (view2 == null) {
                        Preconditions.throwUninitialized("prevPref");
                        throw null;
                    }
                    view2.setAlpha(1.0f);
                    View view3 = searchActivity.nextPrefView;
                    if (view3 == null) {
                        Preconditions.throwUninitialized("nextPref");
                        throw null;
                    }
                    view3.setEnabled(false);
                    View view4 = searchActivity.nextPrefView;
                    if (view4 == null) {
                        Preconditions.throwUninitialized("nextPref");
                        throw null;
                    }
                    view4.setAlpha(0.5f);
                    return;
                }
                if (i == 0) {
                    View view5 = searchActivity.prevPrefView;
                    if (view5 == null) {
                        Preconditions.throwUninitialized("prevPref");
                        throw null;
                    }
                    view5.setEnabled(false);
                    View view6 = searchActivity.prevPrefView;
                    if (view6 == null) {
                        Preconditions.throwUninitialized("prevPref");
                        throw null;
                    }
                    view6.setAlpha(0.5f);
                    View view7 = searchActivity.nextPrefView;
                    if (view7 == null) {
                        Preconditions.throwUninitialized("nextPref");
                        throw null;
                    }
                    view7.setEnabled(true);
                    View view8 = searchActivity.nextPrefView;
                    if (view8 == null) {
                        Preconditions.throwUninitialized("nextPref");
                        throw null;
                    }
                    view8.setAlpha(1.0f);
                    return;
                }
                View view9 = searchActivity.prevPrefView;
                if (view9 == null) {
                    Preconditions.throwUninitialized("prevPref");
                    throw null;
                }
                view9.setEnabled(true);
                View view10 = searchActivity.prevPrefView;
                if (view10 == null) {
                    Preconditions.throwUninitialized("prevPref");
                    throw null;
                }
                view10.setAlpha(1.0f);
                View view11 = searchActivity.nextPrefView;
                if (view11 == null) {
                    Preconditions.throwUninitialized("nextPref");
                    throw null;
                }
                view11.setEnabled(true);
                View view12 = searchActivity.nextPrefView;
                if (view12 == null) {
                    Preconditions.throwUninitialized("nextPref");
                    throw null;
                }
                view12.setAlpha(1.0f);
                return;
        }
    }
}
