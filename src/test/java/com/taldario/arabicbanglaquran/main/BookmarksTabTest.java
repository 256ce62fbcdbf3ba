/*
 * Exercises the Bookmarks tab of MainActivity under Robolectric through its collection list, input
 * dialog, row menus and sort menu. setUp selects the tab before start builds the activity, and
 * start then takes the tab's fragment from the pager adapter. Helpers lay the list out at a fixed
 * size so rows are bound, and read the titles in adapter order. They also type into the input
 * dialog and call a row menu's click listener directly. The last test restarts the activity after
 * resetting singletons to show that renames, deletions and the custom order were saved.
 */
package com.taldario.arabicbanglaquran.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.content.ContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookmarkCollectionsFragment;

/** The Bookmarks tab: the collections, opened, made, renamed, deleted, reordered and sorted. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTabTest {
    private MainActivity activity;
    private BookmarkCollectionsFragment tab;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        TestSupport.prefs().edit().putInt("databaseversion", 81).commit();
        // The tab to open is a static field, so it is set before each start; the restart test sets
        // it again after resetting singletons.
        MainActivity.currentTabId = R.id.bmark;
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // Clears activities started while the tab loaded, so getNextStartedActivity later returns
        // only one started by a tap in the test.
        shadowOf(activity).clearNextStartedActivities();
        // Position 1 of the pager's fragments is the Bookmarks tab.
        tab = (BookmarkCollectionsFragment) activity.mainPagerAdapter.fragments.get(1);
    }

    private View row(int position) {
        RecyclerView list = tab.recyclerView;
        // Without a window the list is never laid out. Measuring and laying it out at 480 by 2000
        // pixels binds the rows, so findViewHolderForAdapterPosition does not return null for the
        // few rows these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tab.adapter.getItemCount(); i++) {
            titles.add(((TextView) row(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private TextInputLayout inputLayout() {
        // Searches the whole window, so it returns null once the input dialog has closed.
        return activity.getWindow().getDecorView().findViewById(R.id.inputlayout);
    }

    /** Types the name into the shown input dialog and presses OK. */
    private void enter(String name) throws Exception {
        TextInputLayout layout = inputLayout();
        layout.getEditText().setText(name);
        ((View) layout.getParent()).findViewById(R.id.action).performClick();
        TestSupport.settle();
    }

    private void menu(int position, int itemId) {
        row(position).findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener with the item instead of performing it, so the fragment's
        // handler runs without going through the popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void newCollectionIsListedAndOpens() throws Exception {
        start();
        assertEquals(View.GONE, tab.loadingView.getVisibility());
        // Before anything is made the tab lists one collection. A new one goes to the top under
        // the default newest-first order.
        assertEquals(List.of("পছন্দ"), titles());

        tab.newCollectionButton.performClick();
        View dialog = (View) inputLayout().getParent();
        assertEquals(activity.getString(R.string.dialog_new_collection_title), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.dialog_new_collection_placeholder), inputLayout().getEditText().getHint().toString());
        enter("Duas");
        assertEquals(List.of("Duas", "পছন্দ"), titles());

        row(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping the top row starts ContentActivity with type 3 and id 2 for the new collection.
        assertEquals(3, intent.getIntExtra("type", 0));
        assertEquals(2, intent.getIntExtra("id", 0));
    }

    @Test
    public void aCollectionNameMustBeOneToThirtyCharacters() throws Exception {
        start();
        tab.newCollectionButton.performClick();
        // A name of only spaces is rejected as invalid and a 31-character one as too large, and
        // the count stays at one.
        enter("   ");
        assertEquals(activity.getString(R.string.dialog_new_collection_error_invalid), inputLayout().getError().toString());
        enter("1234567890123456789012345678901");
        assertEquals(activity.getString(R.string.dialog_new_collection_error_large), inputLayout().getError().toString());
        assertEquals(1, tab.adapter.getItemCount());
        // The layout is kept to check that its error was cleared by the valid 30-character name,
        // when inputLayout() already returns null because the dialog has closed.
        TextInputLayout layout = inputLayout();
        enter("123456789012345678901234567890");
        assertNull(layout.getError());
        assertNull(inputLayout());
        assertEquals(2, tab.adapter.getItemCount());
    }

    @Test
    public void renameDeleteReorderAndSortLastAcrossARestart() throws Exception {
        start();
        tab.newCollectionButton.performClick();
        enter("Duas");
        tab.newCollectionButton.performClick();
        enter("Stories");
        assertEquals(List.of("Stories", "Duas", "পছন্দ"), titles());

        // Rename, with the old name filled in.
        menu(1, R.id.rename);
        assertEquals("Duas", inputLayout().getEditText().getText().toString());
        enter("Prayers");
        assertEquals(List.of("Stories", "Prayers", "পছন্দ"), titles());

        // Delete, once confirmed.
        menu(0, R.id.delete);
        // Row 0 is Stories; it goes only once the confirmation's positive button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(List.of("Prayers", "পছন্দ"), titles());

        // The sort menu offers newest and custom, with the current order checked.
        tab.sortButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu items = popup.getMenu();
        assertTrue(items.findItem(R.id.newest).isChecked());
        // The collection sort menu hides the numeric and oldest choices.
        assertFalse(items.findItem(R.id.numeric).isVisible() || items.findItem(R.id.oldest).isVisible());
        // Only the custom order can be changed by hand.
        assertFalse(TestSupport.drag(tab.recyclerView, 1, 0));
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(items.findItem(R.id.custom));
        TestSupport.settle();
        assertEquals(List.of("পছন্দ", "Prayers"), titles());

        // Dragged to a new place.
        assertTrue(TestSupport.drag(tab.recyclerView, 1, 0));
        TestSupport.settle();
        assertEquals(List.of("Prayers", "পছন্দ"), titles());

        // Finishing and resetting singletons make the next start read the saved order again
        // instead of reusing what was held in memory.
        activity.finish();
        TestSupport.resetSingletons();
        MainActivity.currentTabId = R.id.bmark;
        start();
        assertEquals(List.of("Prayers", "পছন্দ"), titles());
    }
}
