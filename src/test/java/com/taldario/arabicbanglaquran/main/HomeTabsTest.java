/*
 * Drives the main screen under Robolectric and checks three pager fragments: the surah list at
 * index 2, the topic list at index 0 and the store lists at index 4. Each test calls start(),
 * which builds the activity with databaseversion already 81 so no install runs, lets queued work
 * settle and empties the started-activity queue, so opened() returns only what a later click
 * launches. row() lays a list out at a fixed size before it looks up a view holder. heart() and
 * savedPlaylists() read back the favourite icon and the stored playlist JSON that a heart click
 * changes.
 */
package com.taldario.arabicbanglaquran.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeFragment;
import unnamed.StoreFragment;
import unnamed.SubwiseFragment;

/** The Home, Subwise and Store tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The stored version 81 is the value the first-run install in MainActivityTest ends with,
        // so every start here finds the database current and skips the copy.
        TestSupport.resetSingletons();
        TestSupport.prefs().edit().putInt("databaseversion", 81).commit();
    }

    private void start() throws Exception {
        // setup() runs create, start and resume; TestSupport.settle then lets work posted during
        // startup run before any assertion.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // Startup can launch other screens, such as the notification permission flow checked in
        // MainActivityTest, so those are dropped here and opened() sees only intents from the
        // test's own clicks.
        shadowOf(activity).clearNextStartedActivities();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The exact
        // 480 by 2000 size leaves room for every position the tests read, up to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the drawable resource the favourite icon was inflated from, as recorded by
     * Robolectric's shadow. It goes through row() so the list is laid out again and a row rebound
     * after a toggle is read fresh.
     */
    private static int heart(RecyclerView list, int position) {
        ImageView heart = row(list, position).findViewById(R.id.favorite);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    private static String savedPlaylists() {
        // The playlists live as one JSON string under key playlists in the audioplayer
        // preferences; the default keeps the contains() checks below from running on null.
        return TestSupport.app().getSharedPreferences("audioplayer", 0).getString("playlists", "");
    }

    private Intent opened() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeRowOpensTheSurahAndTheHeartTogglesTheFavourite() throws Exception {
        start();
        // Index 2 is the middle tab, the one selected at start.
        RecyclerView list = ((HomeFragment) activity.mainPagerAdapter.fragments.get(2)).recyclerView;
        View row = row(list, 1);
        assertEquals("Al-Baqarah", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The count text is written in Bengali numerals, not ASCII digits.
        assertEquals("২৮৬", ((TextView) row.findViewById(R.id.count)).getText().toString());
        ImageView type = row.findViewById(R.id.typeicon);
        assertEquals(R.drawable.ic_surah_madani, shadowOf(type.getDrawable()).getCreatedFromResId());
        // Before any toggle the heart uses the outline resource, so this surah is not yet a
        // favourite.
        assertEquals(R.drawable.ic_surah_favorite, heart(list, 1));

        row.performClick();
        Intent intent = opened();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        // The row at position 1 sends type 1 and id 2, one above its list position.
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(2, intent.getIntExtra("id", 0));

        // The first heart click adds the surah to a saved playlist whose tracks array then starts
        // with id 2, and the icon switches to the solid resource.
        row.findViewById(R.id.favorite).performClick();
        TestSupport.settle();
        assertEquals(R.drawable.ic_surah_favorite_solid, heart(list, 1));
        assertTrue(savedPlaylists().contains("\"tracks\":[{\"id\":2,"));

        // The row is looked up again rather than reused, because the toggle can rebind its holder;
        // a second click empties the tracks array and restores the outline heart.
        row(list, 1).findViewById(R.id.favorite).performClick();
        TestSupport.settle();
        assertEquals(R.drawable.ic_surah_favorite, heart(list, 1));
        assertTrue(savedPlaylists().contains("\"tracks\":[]"));
    }

    @Test
    public void subwiseRowOpensTheTopic() throws Exception {
        start();
        SubwiseFragment subwise = (SubwiseFragment) activity.mainPagerAdapter.fragments.get(0);
        // The topics load when their tab is first shown.
        assertEquals(View.VISIBLE, subwise.loadingView.getVisibility());
        // Clicking the player view brings the topic tab into view, which starts the load; settle
        // lets it finish so the loading view is hidden.
        activity.findViewById(R.id.player).performClick();
        TestSupport.settle();
        assertEquals(View.GONE, subwise.loadingView.getVisibility());
        View row = row(subwise.recyclerView, 2);
        assertEquals("মুত্তাকীদের গুণাবলী", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        Intent intent = opened();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        // Topic rows send type 4, and position 2 gives id 3, again one above the position.
        assertEquals(4, intent.getIntExtra("type", 0));
        assertEquals(3, intent.getIntExtra("id", 0));
    }

    @Test
    public void storeRowsOpenTheirDownloads() throws Exception {
        start();
        StoreFragment store = (StoreFragment) activity.mainPagerAdapter.fragments.get(4);
        // Unlike the topic tab, the store shows no loading view right after start.
        assertEquals(View.GONE, store.loadingView.getVisibility());
        // An audio row opens the audio downloader with its uid; position 1 gives uid 2.
        row(store.audioRecyclerView, 1).performClick();
        Intent intent = opened();
        assertEquals(AudioDownloaderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("uid", 0));
        // The first row of the other list gives uid 3.
        row(store.otherRecyclerView, 0).performClick();
        assertEquals(3, opened().getIntExtra("uid", 0));
    }
}
