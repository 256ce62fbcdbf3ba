/*
 * Exercises the Favorites tab of MainActivity, whose favourite surahs come from a playlist saved
 * as JSON in the audioplayer preferences. setUp writes three favourites with distinct addedAt
 * times, so each sort order has one expected result, and selects the tab before start builds the
 * activity. Rows are bound by laying the list out at a fixed size, and numbers() reads the surah
 * numbers, shown in Bengali digits, in adapter order. The tests open and remove favourites, switch
 * sort orders and drag under the custom order. They also restart to check what was saved and check
 * the last-read marker.
 */
package com.taldario.arabicbanglaquran.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.content.ContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import unnamed.FavoritesFragment;

/** The Favorites tab: the favourite surahs, opened, removed, sorted, reordered, the last read marked. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {
    private MainActivity activity;
    private FavoritesFragment tab;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        TestSupport.prefs().edit().putInt("databaseversion", 81).commit();
        // Favourites 3, 1 and 2, added in that order; none moved by hand yet.
        TestSupport.app().getSharedPreferences("audioplayer", 0).edit().putString("playlists",
                "[{\"id\":2,\"name\":\"f\",\"createdAt\":0,\"tracks\":[{\"id\":3,\"progress\":1,\"addedAt\":100},"
                        + "{\"id\":1,\"progress\":2,\"addedAt\":200},{\"id\":2,\"progress\":3,\"addedAt\":300}],"
                        + "\"updatedAt\":0,\"type\":2}]").commit();
        MainActivity.currentTabId = R.id.fav;
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        shadowOf(activity).clearNextStartedActivities();
        // Position 3 of the pager's fragments is the Favorites tab.
        tab = (FavoritesFragment) activity.mainPagerAdapter.fragments.get(3);
    }

    private View row(int position) {
        RecyclerView list = tab.suraRecyclerView;
        // As in the Bookmarks test, a fixed 480 by 2000 layout binds the rows without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> numbers() {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < tab.adapter.getItemCount(); i++) {
            numbers.add(((TextView) row(i).findViewById(R.id.number)).getText().toString());
        }
        return numbers;
    }

    private void sort(int itemId) throws Exception {
        tab.sortButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        TestSupport.settle();
    }

    private static String saved() {
        return TestSupport.app().getSharedPreferences("audioplayer", 0).getString("playlists", "");
    }

    @Test
    public void aFavouriteOpensThatSurahAndItsHeartRemovesIt() throws Exception {
        start();
        // The first order is oldest first by addedAt: 3 at 100, 1 at 200, 2 at 300.
        assertEquals(List.of("৩", "১", "২"), numbers());
        // Position 1 holds surah 1, so the intent asks for type 1 with id 1.
        row(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(1, intent.getIntExtra("id", 0));

        row(1).findViewById(R.id.favorite).performClick();
        TestSupport.settle();
        assertEquals(List.of("৩", "২"), numbers());
        // The trailing comma pins the match to track id 1, so an id that merely starts with 1 is
        // not mistaken for it.
        assertFalse(saved().contains("\"id\":1,"));
        // The empty view stays hidden while any favourite is left. The other two are then removed,
        // each from row 0 because the list shifts up, after which it shows.
        assertEquals(View.GONE, activity.findViewById(R.id.nofavitem).getVisibility());

        row(0).findViewById(R.id.favorite).performClick();
        TestSupport.settle();
        row(0).findViewById(R.id.favorite).performClick();
        TestSupport.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nofavitem).getVisibility());
    }

    @Test
    public void sortOrdersAndDragSetsTheCustomOrder() throws Exception {
        start();
        sort(R.id.numeric);
        assertEquals(List.of("১", "২", "৩"), numbers());
        sort(R.id.newest);
        // Newest first reverses addedAt: 2 at 300, 1 at 200, 3 at 100.
        assertEquals(List.of("২", "১", "৩"), numbers());
        // Only the custom order can be changed by hand.
        assertFalse(row(0).performLongClick());
        assertFalse(TestSupport.drag(tab.suraRecyclerView, 0, 2));
        sort(R.id.oldest);
        assertEquals(List.of("৩", "১", "২"), numbers());

        tab.sortButton.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertTrue(menu.findItem(R.id.oldest).isChecked());
        sort(R.id.custom);
        // Under custom the drag moves row 0 to position 2, so 3, 1, 2 becomes 1, 2, 3.
        assertTrue(TestSupport.drag(tab.suraRecyclerView, 0, 2));
        TestSupport.settle();
        assertEquals(List.of("১", "২", "৩"), numbers());
        // The list follows its data again once the row is dropped.
        row(0).findViewById(R.id.favorite).performClick();
        TestSupport.settle();
        assertEquals(List.of("২", "৩"), numbers());

        activity.finish();
        TestSupport.resetSingletons();
        // After a restart with fresh singletons, the custom order and the removal are both still
        // there.
        start();
        assertEquals(List.of("২", "৩"), numbers());
    }

    @Test
    public void theLastReadSurahIsMarked() throws Exception {
        // With this lastread value the row of surah 1, at position 1, shows its marker, and the
        // row of surah 3 keeps an invisible one.
        TestSupport.prefs().edit().putString("lastread", "1,1,4").commit();
        start();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.currentindicator).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.currentindicator).getVisibility());
    }
}
