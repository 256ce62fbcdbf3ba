/*
 * Robolectric tests of SearchActivity against the sample database. search() types a query, fires
 * the keyboard's search action, and waits until the adapter holds a new list, which it returns as
 * "sura:verse" strings. The tests check four things. The first is the order of the results and the
 * marked match in the English translation. The second is that tapping a result opens
 * TafseerActivity for that verse. The third is each row's popup menu: copying the verse, and
 * adding it to a collection through the bottom sheet. The fourth is when noItemView shows.
 */
package com.taldario.arabicbanglaquran.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CollectionItem;
import unnamed.CollectionsViewModel;
import unnamed.SheetContentView;
import unnamed.Track;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        Reading.installDatabase();
        // The activity is set up and the looper idled, so the work its setup posted has run before
        // any query is typed.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Types the query and presses the keyboard's search key, then waits for the results. */
    private List<String> search(String query) throws InterruptedException {
        // The wait compares list identity rather than contents. A search must replace the list
        // object, or the wait times out.
        List before = activity.contentAdapter.items;
        activity.search.setText(query);
        // The IME search action is what starts the query; setting the text alone does not.
        activity.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Reading.await(() -> activity.contentAdapter.items != before);
        List<String> found = new ArrayList<>();
        for (Object item : activity.contentAdapter.items) {
            found.add(((Track) item).sura + ":" + ((Track) item).verse);
        }
        return found;
    }

    private static List<TextView> translations(View view) {
        List<TextView> out = new ArrayList<>();
        // The search is depth-first and collects every view with the transtextview id, visible or
        // not.
        if (view.getId() == R.id.transtextview) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(translations(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void queryListsTheMatchingVersesAndAResultOpensItsTafseer() throws Exception {
        // Eight verses in the sample database match "merc", listed by sura and then by verse.
        assertEquals(Arrays.asList("1:1", "1:5", "2:1", "2:5", "112:3", "113:3", "114:1", "114:5"), search("merc"));
        assertEquals(View.GONE, activity.noItemView.getVisibility());
        // The row's English translation marks the searched text.
        View first = Reading.row(activity.recyclerView, 0);
        Spanned english = null;
        for (TextView view : translations(first)) {
            // The English view is picked from the row's translation views by exact text. If none
            // matched, english would stay null and the next line would fail.
            if (view.getText().toString().equals(Reading.ENGLISH_1_1)) english = (Spanned) view.getText();
        }
        // A single StyleSpan must cover exactly the searched text "merc".
        StyleSpan[] marks = english.getSpans(0, english.length(), StyleSpan.class);
        assertEquals(1, marks.length);
        assertEquals("merc", english.subSequence(english.getSpanStart(marks[0]), english.getSpanEnd(marks[0])).toString());

        // Tapping the row for 1:1 starts TafseerActivity with that sura and verse as extras.
        first.performClick();
        Intent tafseer = shadowOf(activity).getNextStartedActivity();
        assertEquals(TafseerActivity.class.getName(), tafseer.getComponent().getClassName());
        assertEquals(1, tafseer.getIntExtra("sura", 0));
        assertEquals(1, tafseer.getIntExtra("verse", 0));
    }

    @Test
    public void resultMenuCopiesTheVerseAndAddsItToACollection() throws Exception {
        search("merc");
        // Row 1 is verse 1:5 in the result list above.
        Reading.row(activity.recyclerView, 1).findViewById(R.id.menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.copy, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled asynchronously, so the test waits until it holds a clip.
        Reading.await(clipboard::hasPrimaryClip);
        // The copied text starts with the verse reference in Bangla digits, then the surah name,
        // then a newline.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("[১:৫] Al-Fatihah\n"));
        assertEquals(activity.getString(R.string.content_msg_toast_copied), ShadowToast.getTextOfLatestToast());

        // The collection exists before the menu is opened, so the sheet lists it.
        CollectionItem kept = CollectionsViewModel.getInstance(TestSupport.app()).createCollection("Kept");
        Reading.row(activity.recyclerView, 1).findViewById(R.id.menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.addtocollection, 0);
        ShadowLooper.idleMainLooper();
        // The bottom sheet is found in the window's decor view, because the sheet is not inside
        // the activity's content list.
        SheetContentView sheet = Reading.sheet(activity.getWindow().getDecorView());
        RecyclerView list = sheet.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckedTextView row = list.getChildAt(i).findViewById(R.id.checked);
            // The test ticks the row labelled "Kept". The action button then confirms the choice.
            if (row.getText().toString().equals("Kept")) list.getChildAt(i).performClick();
        }
        sheet.findViewById(R.id.action).performClick();
        ShadowLooper.idleMainLooper();
        // Index 0 means verse 1:5 is now the first entry in "Kept".
        assertEquals(0, CollectionsViewModel.indexOf(kept, 1, 5));
    }

    @Test
    public void emptyAndUnmatchedQueries() throws Exception {
        // A query with no matches gives an empty list, and noItemView is shown.
        assertEquals(List.of(), search("zzzz"));
        assertEquals(View.VISIBLE, activity.noItemView.getVisibility());
        // A blank query also gives an empty list, but as a new list object, and noItemView stays
        // hidden.
        assertEquals(List.of(), search("   "));
        assertEquals(View.GONE, activity.noItemView.getVisibility());
    }
}
