/*
 * Drives the per-verse popup menu of the reading screen under Robolectric and checks three of its
 * actions: adding the verse to collections through a bottom sheet, jumping from a topic list to
 * the whole surah, and copying the verse texts. Each test opens a reader and uses pick to open a
 * row's menu and run one entry. It then idles the main looper so posted work lands before it reads
 * sheets, started intents, the clipboard or saved collections. setUp resets shared singletons
 * before installing the reading database, so collections made in one test do not show up in the
 * next.
 */
package com.taldario.arabicbanglaquran.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

@RunWith(RobolectricTestRunner.class)
public class VerseMenuTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        Reading.installDatabase();
    }

    /** Opens the row's menu and picks the item. */
    private static PopupMenu pick(ContentActivity activity, int position, int itemId) throws InterruptedException {
        // A row that is off screen has no bound view. The list is scrolled to it and the main
        // looper idled so the RecyclerView binds it before the menu button is looked up.
        if (Reading.row(activity.recyclerView, position) == null) {
            activity.recyclerView.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
        }
        Reading.row(activity.recyclerView, position).findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A hidden entry is skipped rather than run, so picking it does nothing;
        // goToSurahOpensTheWholeSurahAtTheVerse relies on this to show that a surah reader starts
        // no activity.
        if (popup.getMenu().findItem(itemId).isVisible()) {
            popup.getMenu().performIdentifierAction(itemId, 0);
        }
        // Idling here lets the entry's posted work, such as showing a sheet or starting an
        // activity, finish before the caller looks for it.
        ShadowLooper.idleMainLooper();
        return popup;
    }

    /**
     * Returns one string per bound child in child order: the row text plus "+" if checked or "-"
     * if not. rows.indexOf(...) therefore also gives the child index to click.
     */
    private static List<String> checked(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckedTextView row = list.getChildAt(i).findViewById(R.id.checked);
            out.add(row.getText() + (row.isChecked() ? "+" : "-"));
        }
        return out;
    }

    @Test
    public void addToCollectionListsTheCollectionsAndSavesTheChoice() throws Exception {
        CollectionsViewModel collections = CollectionsViewModel.getInstance(TestSupport.app());
        CollectionItem holding = collections.createCollection("Holding");
        // Holding already has verse 1:1 and Other does not, so the sheet should open with Holding
        // checked and Other unchecked.
        collections.addVerse(holding, 1, 1);
        CollectionItem other = collections.createCollection("Other");
        ContentActivity activity = Reading.open(Reading.reader(1, 1)).get();

        pick(activity, 0, R.id.addtocollection);
        SheetContentView sheet = Reading.sheet(activity.getWindow().getDecorView());
        RecyclerView list = sheet.findViewById(R.id.recyclerview);
        List<String> rows = checked(list);
        assertTrue(rows.contains("Holding+"));
        assertTrue(rows.contains("Other-"));
        // Each tap toggles a row, and the choice is kept by pressing the action button. After
        // that, indexOf gives -1 for a collection without the verse and 0 for the verse at its
        // first position.
        list.getChildAt(rows.indexOf("Other-")).performClick();
        list.getChildAt(rows.indexOf("Holding+")).performClick();
        sheet.findViewById(R.id.action).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(-1, CollectionsViewModel.indexOf(holding, 1, 1));
        assertEquals(0, CollectionsViewModel.indexOf(other, 1, 1));

        // "New" in the sheet asks for a name and makes a collection holding the verse.
        pick(activity, 0, R.id.addtocollection);
        Reading.sheet(activity.getWindow().getDecorView()).findViewById(R.id.action2).performClick();
        ShadowLooper.idleMainLooper();
        SheetContentView input = Reading.sheet(activity.getWindow().getDecorView());
        ((EditText) input.findViewById(R.id.input)).setText("Evening");
        input.findViewById(R.id.action).performClick();
        ShadowLooper.idleMainLooper();
        CollectionItem made = null;
        // Finds the new collection by its title among all saved ones; made stays null, and the
        // last check fails, if none was made.
        for (Object item : collections.load().items) {
            if ("Evening".equals(((CollectionItem) item).title)) made = (CollectionItem) item;
        }
        assertEquals(0, CollectionsViewModel.indexOf(made, 1, 1));
    }

    @Test
    public void goToSurahOpensTheWholeSurahAtTheVerse() throws Exception {
        ContentActivity surah = Reading.open(Reading.reader(1, 1)).get();
        pick(surah, 0, R.id.tosurah);
        // Reader (1, 1) shows a surah, where the entry is hidden and pick does nothing.
        assertNull("a surah has no 'to surah' entry", shadowOf(surah).getNextStartedActivity());

        ContentActivity topic = Reading.open(Reading.reader(4, 3)).get();
        // The third row of this topic list leads to surah 2, so the intent asks for type 1 with id
        // 2. Opening it shows that surah's five rows with position 3 first on screen, and stores
        // the lastread preference.
        pick(topic, 2, R.id.tosurah);
        Intent intent = shadowOf(topic).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(2, intent.getIntExtra("id", 0));
        ContentActivity full = Reading.open(intent).get();
        assertEquals(5, full.contentAdapter.getItemCount());
        assertEquals(3, Reading.firstVisible(full.recyclerView));
        assertEquals("1,2,4", TestSupport.prefs().getString("lastread", null));
    }

    @Test
    public void copyPutsTheVerseTextsOnTheClipboard() throws Exception {
        ContentActivity activity = Reading.open(Reading.reader(1, 1)).get();
        pick(activity, 0, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy reaches the clipboard asynchronously, so the test waits until a primary clip
        // exists before reading it.
        Reading.await(clipboard::hasPrimaryClip);
        // The expected text is a header with the verse number in Bengali digits and the surah
        // name. The Arabic, transliteration and Bangla texts and a labelled English section
        // follow, separated by blank lines.
        assertEquals("[১:১] Al-Fatihah\n\n\n" + Reading.ARABIC_1_1 + "\n\n" + Reading.TRANSLIT_1_1 + "\n\n" + Reading.BANGLA_1_1
                + "\n\nEnglish (sample):\n" + Reading.ENGLISH_1_1, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.content_msg_toast_copied), ShadowToast.getTextOfLatestToast());
    }
}
