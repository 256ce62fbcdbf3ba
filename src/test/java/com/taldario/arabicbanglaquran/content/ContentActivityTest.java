/*
 * Robolectric tests of ContentActivity, the verse reader, run against the sample database that
 * setUp installs. Each test builds an intent with Reading.reader(type, id) and waits in
 * Reading.open until the verses and reciters have loaded. Going by the test names and titles, type
 * 1 opens a surah, 2 a juz, 3 a saved collection and 4 a topic. The tests check the title, the
 * verse order, the row texts and the "lastread" preference. That preference is stored as
 * "type,id,position+1", and the tests check the order in which the starting scroll position is
 * chosen.
 */
package com.taldario.arabicbanglaquran.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CollectionItem;
import unnamed.CollectionsViewModel;
import unnamed.Track;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /**
     * Each test starts from reset singletons, including the collections held by
     * CollectionsViewModel, and from a freshly installed database, so no test sees another test's
     * collections or "lastread" value.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        Reading.installDatabase();
    }

    /**
     * Turns the adapter's items into "sura:verse" strings. Every item is cast to Track, so an item
     * of any other type would throw ClassCastException.
     */
    private static List<String> verses(ContentActivity activity) {
        List<String> out = new ArrayList<>();
        for (Object item : activity.contentAdapter.items) {
            out.add(((Track) item).sura + ":" + ((Track) item).verse);
        }
        return out;
    }

    @Test
    public void surahShowsItsVersesWithTheChosenTextsDecrypted() throws Exception {
        // Type 1 with id 1 opens surah 1, which has seven verses in the sample database.
        ContentActivity activity = Reading.open(Reading.reader(1, 1)).get();

        assertEquals("Al-Fatihah", activity.contentTitle.getText().toString());
        assertEquals(Arrays.asList("1:1", "1:2", "1:3", "1:4", "1:5", "1:6", "1:7"), verses(activity));
        // The total label shows the verse count, 7, written in Bangla digits.
        assertEquals("৭", activity.totalLabel.getText().toString());
        // These are the visible texts of row 0 in layout order. The Arabic and Bangla lines match
        // the plain constants, which shows they were decrypted before display.
        assertEquals(Arrays.asList("Al-Fatihah", "১", Reading.ARABIC_1_1, Reading.TRANSLIT_1_1, "বাংলা অনুবাদ",
                Reading.BANGLA_1_1, "English (sample)", Reading.ENGLISH_1_1), Reading.texts(Reading.row(activity.recyclerView, 0)));
        // Type 1, id 1 and first visible position 0, stored plus one, give "1,1,1".
        assertEquals("1,1,1", TestSupport.prefs().getString("lastread", null));
    }

    @Test
    public void juzCollectionAndTopicLoadTheirVerses() throws Exception {
        // Type 2 with id 30 loads the juz. The sample database holds 15 verses for it, from 112:1
        // at index 0 to 114:6 at index 14.
        ContentActivity juz = Reading.open(Reading.reader(2, 30)).get();
        assertEquals("পারা ৩০", juz.contentTitle.getText().toString());
        assertEquals(15, juz.contentAdapter.getItemCount());
        assertEquals("112:1", verses(juz).get(0));
        assertEquals("114:6", verses(juz).get(14));

        CollectionsViewModel collections = CollectionsViewModel.getInstance(TestSupport.app());
        CollectionItem saved = collections.createCollection("Saved");
        // The verses are added out of order (2:3, 1:5, 1:2). The reader still lists them by sura
        // and then by verse.
        collections.addVerse(saved, 2, 3);
        collections.addVerse(saved, 1, 5);
        collections.addVerse(saved, 1, 2);
        // Type 3 takes the collection's own id rather than a sura number.
        ContentActivity collection = Reading.open(Reading.reader(3, saved.id)).get();
        assertEquals("Saved", collection.contentTitle.getText().toString());
        assertEquals(Arrays.asList("1:2", "1:5", "2:3"), verses(collection));

        // Type 4 with id 3 opens the topic with that id, which holds verses 2:2 to 2:5.
        ContentActivity topic = Reading.open(Reading.reader(4, 3)).get();
        assertEquals("মুত্তাকীদের গুণাবলী", topic.contentTitle.getText().toString());
        assertEquals(Arrays.asList("2:2", "2:3", "2:4", "2:5"), verses(topic));
        // Only surahs and juz record the last read verse.
        assertEquals("2,30,1", TestSupport.prefs().getString("lastread", null));
    }

    @Test
    public void positionComesFromSavedStateThenPosThenLastRead() throws Exception {
        // The main screen's last-read shortcut reopens the verse read last.
        TestSupport.prefs().edit().putString("lastread", "2,30,6").commit();
        // The test runs MainActivity's setup and lets its background work settle before the
        // shortcut is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        main.findViewById(R.id.mm_lastread).performClick();
        Intent shortcut = shadowOf(main).getNextStartedActivity();
        // The shortcut reopens "2,30,6", and the stored 6 minus one gives list position 5.
        assertEquals(5, Reading.firstVisible(Reading.open(shortcut).get().recyclerView));

        // Without "pos" the last-read entry applies when its type and id are this screen's.
        TestSupport.prefs().edit().putString("lastread", "2,30,6").commit();
        assertEquals(5, Reading.firstVisible(Reading.open(Reading.reader(2, 30)).get().recyclerView));
        TestSupport.prefs().edit().putString("lastread", "1,30,6").commit();
        // The entry's type 1 does not match this screen's type 2, so the entry is ignored and the
        // list starts at 0.
        assertEquals(0, Reading.firstVisible(Reading.open(Reading.reader(2, 30)).get().recyclerView));

        // "pos" wins over the last-read entry; the saved state of a recreated screen wins over "pos".
        TestSupport.prefs().edit().putString("lastread", "2,30,6").commit();
        // The "pos" extra is used as the list position directly, with no minus one, so 3 gives
        // position 3.
        ActivityController<ContentActivity> controller = Reading.open(Reading.reader(2, 30).putExtra("pos", 3));
        assertEquals(3, Reading.firstVisible(controller.get().recyclerView));
        ((LinearLayoutManager) controller.get().recyclerView.getLayoutManager()).scrollToPositionWithOffset(8, 0);
        // Idling lets the scroll callback run. Position 8 is then stored plus one as "2,30,9".
        ShadowLooper.idleMainLooper();
        assertEquals("2,30,9", TestSupport.prefs().getString("lastread", null));
        // recreate() saves the instance state, builds a new activity and restores that state into
        // it. The verses load again, so the test waits for the new adapter's items.
        controller.recreate();
        Reading.await(() -> controller.get().contentAdapter.items != null);
        // The restored position 8 beats both the "pos" extra of 3 and the stored last-read value.
        assertEquals(8, Reading.firstVisible(controller.get().recyclerView));
    }

    @Test
    public void remotePopupOnResumeShowsNothing() throws Exception {
        ActivityController<ContentActivity> controller = Reading.open(Reading.reader(1, 1));
        // The activity pauses and resumes, and settling then runs whatever onResume posted. The
        // test expects no dialog to have been shown at all.
        controller.pause().resume();
        TestSupport.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
