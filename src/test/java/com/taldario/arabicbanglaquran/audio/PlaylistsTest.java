/*
 * Exercises the player screen's playlist features. One test creates a playlist with name
 * validation, then renames and deletes it. The other adds surahs selected in the all-surahs tab to
 * a stored playlist, then sorts, drags and removes them. Helpers find the bottom sheet by a view
 * it holds, answer popup menus and confirmation dialogs through Robolectric's latest-shown
 * records, and read back the saved playlists as after a fresh start. Pager page 1 holds the
 * playlists and page 2 all surahs. A playlist opened from page 1 appears as that page's child
 * fragment tagged "playlist".
 */
package com.taldario.arabicbanglaquran.audio;

import static com.taldario.arabicbanglaquran.audio.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ItemAdapterBase;
import unnamed.PlaylistEntry;
import unnamed.PlaylistsFragment;
import unnamed.PlayerStateManager;
import unnamed.TrackItem;
import unnamed.TrackListFragment;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /** The shown bottom sheet (added last to the window) that holds a view with id. */
    private static View sheet(AudioActivity activity, int id) {
        // Sheets are added to the window's decor view, so walking its children from the last one
        // back finds the newest visible view that holds the id, skipping hidden ones.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.findViewById(id) != null) return child;
        }
        // Fails at once rather than returning null, so callers can chain findViewById on the
        // result.
        throw new AssertionError("no sheet shown");
    }

    private static void enterName(AudioActivity activity, String name) throws InterruptedException {
        View sheet = sheet(activity, R.id.input);
        ((EditText) sheet.findViewById(R.id.input)).setText(name);
        // The action button applies the typed name. When validation fails, the error appears on
        // the TextInputLayout and the sheet stays open.
        sheet.findViewById(R.id.action).performClick();
        settle();
    }

    private static void chooseFromMenu(int itemId) throws InterruptedException {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is never really opened, so its click listener is called directly with the
        // chosen item from its menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        settle();
    }

    private static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Lets the debounced save run, then reads the playlists back as the next start would. */
    private static List<PlaylistEntry> savedPlaylists() throws Exception {
        // One second of looper time covers the save delay; settle then runs whatever the save
        // posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        TestSupport.resetSingletons();
        // The result is copied into a new ArrayList, so later changes to the manager's collection
        // do not alter what the test compares.
        return new ArrayList<>(PlayerStateManager.instanceHolder.getInstance(TestSupport.app()).getPlaylistsWithTracks());
    }

    private static List<Integer> surahs(PlaylistEntry playlist) {
        List<Integer> ids = new ArrayList<>();
        // Each item is cast to TrackItem, and its id is the surah number. The result keeps the
        // playlist's current order, which the sort and drag checks compare.
        for (Object item : playlist.items) ids.add(((TrackItem) item).id);
        return ids;
    }

    @Test
    public void aPlaylistIsCreatedWithAValidNameRenamedAndDeleted() throws Exception {
        // The service is started first because startPlayer registers its binder, so the screen's
        // bindService reaches it.
        startPlayer();
        AudioActivity activity = openPlayerScreen().get();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        settle();
        View page = activity.playerPager.fragments.get(1).getView();
        RecyclerView rows = page.findViewById(R.id.playlistRecyclerView);
        // With no user playlist yet, the empty-state view is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.noplaylist).getVisibility());

        page.findViewById(R.id.newplaylist).performClick();
        settle();
        TextInputLayout layout = sheet(activity, R.id.input).findViewById(R.id.inputlayout);
        // A blank name is rejected as invalid and a 33-character name as too long. Both leave the
        // sheet open with the same input layout, so the next name goes into the same sheet.
        enterName(activity, "   ");
        assertEquals(activity.getString(R.string.audio_playlist_dialog_new_playlist_error_invalid), String.valueOf(layout.getError()));
        enterName(activity, "A name that is longer than thirty");
        assertEquals(activity.getString(R.string.audio_playlist_dialog_new_playlist_error_large), String.valueOf(layout.getError()));
        enterName(activity, "Morning");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Morning", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.noplaylist).getVisibility());

        // The row's menu button opens a popup, and rename reopens the sheet filled with the
        // current name.
        rows.getChildAt(0).findViewById(R.id.menu).performClick();
        chooseFromMenu(R.id.rename);
        assertEquals("Morning", ((EditText) sheet(activity, R.id.input).findViewById(R.id.input)).getText().toString());
        enterName(activity, "Evening");
        assertEquals("Evening", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        List<PlaylistEntry> saved = savedPlaylists();
        // The renamed playlist is the last stored entry.
        assertEquals("Evening", saved.get(saved.size() - 1).name);

        // A new screen is opened after savedPlaylists reset the singletons, so its row comes from
        // the stored playlists.
        activity = openPlayerScreen().get();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        settle();
        page = activity.playerPager.fragments.get(1).getView();
        rows = page.findViewById(R.id.playlistRecyclerView);
        rows.getChildAt(0).findViewById(R.id.menu).performClick();
        chooseFromMenu(R.id.delete);
        confirm();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.noplaylist).getVisibility());
        saved = savedPlaylists();
        // Two stored entries remain while the page shows no rows, so neither of them is among the
        // playlists this page lists.
        assertEquals(2, saved.size());
    }

    @Test
    public void selectedSurahsAreAddedSortedDraggedAndRemoved() throws Exception {
        // Two empty stored playlists of type 0: Favorites with id 2 and Mine with id 3.
        playerPrefs().edit().putString("playlists", "[{\"id\":2,\"name\":\"Favorites\",\"createdAt\":0,\"tracks\":[],\"updatedAt\":0,\"type\":0},"
                + "{\"id\":3,\"name\":\"Mine\",\"createdAt\":1,\"tracks\":[],\"updatedAt\":1,\"type\":0}]").commit();
        startPlayer();
        ActivityController<AudioActivity> screen = openPlayerScreen();
        AudioActivity activity = screen.get();
        TrackListFragment allTab = (TrackListFragment) activity.playerPager.fragments.get(2);
        RecyclerView all = allTab.getView().findViewById(R.id.playlist);
        // The long click enters edit mode with surah 2 picked. After one idle second, a plain
        // click adds surah 1, so the pick order is 2 then 1, which the custom sort shows later.
        all.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(allTab.inEditMode);
        assertTrue(allTab.addToButton.isEnabled());

        allTab.addToButton.performClick();
        settle();
        View sheet = sheet(activity, R.id.recyclerview);
        RecyclerView choices = sheet.findViewById(R.id.recyclerview);
        // Two target playlists are offered, and the action button stays disabled until one is
        // picked. Picking child 1 puts the surahs into Mine, as the checks below show.
        assertEquals(2, choices.getAdapter().getItemCount());
        assertFalse(sheet.findViewById(R.id.action).isEnabled());
        choices.getChildAt(1).performClick();
        assertTrue(sheet.findViewById(R.id.action).isEnabled());
        sheet.findViewById(R.id.action).performClick();
        settle();
        // Adding ends edit mode on the all-surahs tab.
        assertFalse(allTab.inEditMode);

        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        settle();
        PlaylistsFragment playlists = (PlaylistsFragment) activity.playerPager.fragments.get(1);
        RecyclerView rows = playlists.getView().findViewById(R.id.playlistRecyclerView);
        // The count is shown in Bangla digits; ২ is two, the number of surahs just added.
        assertEquals("২", ((TextView) rows.getChildAt(0).findViewById(R.id.count)).getText().toString());
        rows.getChildAt(0).performClick();
        settle();
        // Tapping the row opens the playlist as a child fragment of the playlists page, found by
        // its tag.
        TrackListFragment mine = (TrackListFragment) playlists.getChildFragmentManager().findFragmentByTag("playlist");
        PlaylistEntry list = (PlaylistEntry) mine.adapter.data;
        assertEquals("Mine", list.name);
        // Before any sort is chosen, the surahs are listed by id.
        assertEquals(List.of(1, 2), surahs(list));

        // Taking the screen through pause, stop, restart and resume checks that the open list
        // still follows the same playlist object afterwards.
        screen.pause().stop().restart().resume();
        settle();
        mine.sortButton.performClick();
        chooseFromMenu(R.id.custom);
        // The custom order is the pick order, 2 then 1, because surah 2 was long-clicked first.
        assertEquals("in the order they were picked", List.of(2, 1), surahs(list));
        RecyclerView tracks = mine.getView().findViewById(R.id.playlist);
        // The first holder's item id is the surah number, so the adapter shows the re-sorted
        // playlist.
        assertEquals("the list follows its playlist after the screen comes back", 2, tracks.findViewHolderForAdapterPosition(0).getItemId());
        mine.editButton.performClick();
        settle();
        assertEquals(View.VISIBLE, tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drag).getVisibility());
        // DragCallback is an inner class of the adapter, so it is built on mine.adapter. onMove is
        // then called directly in place of a touch drag.
        ItemAdapterBase.DragCallback drag = mine.adapter.new DragCallback();
        drag.onMove(tracks, tracks.findViewHolderForAdapterPosition(0), tracks.findViewHolderForAdapterPosition(1));
        // Moving position 0 to position 1 reorders the playlist itself back to 1, 2.
        assertEquals(List.of(1, 2), surahs(list));

        // In edit mode a click selects the row at position 1, surah 2, for the delete button,
        // which asks for confirmation.
        tracks.findViewHolderForAdapterPosition(1).itemView.performClick();
        mine.deleteButton.performClick();
        settle();
        confirm();
        assertEquals(List.of(1), surahs(list));

        // Mine is the third stored entry. After these changes it is stored with type 2, although
        // it was written with type 0.
        PlaylistEntry saved = savedPlaylists().get(2);
        assertEquals("Mine", saved.name);
        assertEquals(2, saved.type);
        assertEquals(List.of(1), surahs(saved));
    }
}
