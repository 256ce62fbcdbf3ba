/*
 * Robolectric tests of the reader's quick settings panel, opened over surah 1 from the toolbar in
 * setUp. The panel is a pager: nextPrefButton and prevPrefButton move between pages, and page()
 * returns the view of the page shown now. Each test changes a control on a page and checks two
 * things: the preference it writes, and the change in the verse rows. The font size, tajweed and
 * shown-texts changes redraw the rows, while the theme choice recreates the reader.
 */
package com.taldario.arabicbanglaquran.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsTest {
    /**
     * This field holds a fresh reader for each test, created in setUp with the panel already
     * expanded.
     */
    private ContentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        Reading.installDatabase();
        activity = Reading.open(Reading.reader(1, 1)).get();
        // The toolbar's quick settings item opens the panel after 200 ms.
        shadowOf(activity).clickMenuItem(R.id.quickpref);
        // The panel opens from a delayed post, so the main looper's clock must move 200 ms before
        // the panel counts as expanded.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(activity.quickSettingPanel.isExpanded);
    }

    /** The page the quick settings pager shows. */
    private View page() {
        // The pager's first child is taken to be the RecyclerView that holds its pages. The page
        // view is found by the current item's position and is null if that page is not laid out.
        RecyclerView pages = (RecyclerView) activity.quickViewPager.getChildAt(0);
        return pages.getLayoutManager().findViewByPosition(activity.quickViewPager.getCurrentItem());
    }

    private TextView arabic() {
        // This is the Arabic TextView of row 0, which shows verse 1:1.
        return Reading.row(activity.recyclerView, 0).findViewById(R.id.arabictextview);
    }

    @Test
    public void fontSizeSliderPersistsAndResizesTheVerses() throws Exception {
        SeekBar arabicSize = page().findViewById(R.id.arabicfontsize);
        // Progress is the font size minus 20, so the default size 34 shows as progress 14.
        assertEquals(34 - 20, arabicSize.getProgress());
        arabicSize.setProgress(40 - 20);
        // setProgress alone only moves the slider. The stop-tracking callback is what applies the
        // new size and saves it, so the test calls it by hand.
        shadowOf(arabicSize).getOnSeekBarChangeListener().onStopTrackingTouch(arabicSize);
        // The expected pixel size is the sp value times scaledDensity: 40 sp times the density.
        float size = 40 * activity.getResources().getDisplayMetrics().scaledDensity;
        Reading.await(() -> arabic().getTextSize() == size);
        assertEquals(40, TestSupport.prefs().getInt("arabicfontsize", 0));
    }

    @Test
    public void tajweedSwitchAndShownTextsPersistAndRedraw() throws Exception {
        // With tajweed on by default, the Arabic text is a Spanned that carries its markup.
        assertTrue(arabic().getText() instanceof Spanned);
        // One step forward from the starting page reaches the page with the tajweed switch.
        activity.nextPrefButton.performClick();
        ShadowLooper.idleMainLooper();
        CompoundButton tajweed = page().findViewById(R.id.tajweed);
        assertTrue(tajweed.isChecked());
        tajweed.performClick();
        // The looper's clock moves 250 ms so that delayed work started by the switch has run
        // before the checks.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertFalse(TestSupport.prefs().getBoolean("tajweedenable", true));
        // With tajweed off, the row shows the plain Arabic string without spans.
        assertFalse(arabic().getText() instanceof Spanned);
        assertEquals(Reading.ARABIC_1_1, arabic().getText().toString());

        // Two steps back from the tajweed page reach the page that lists the optional texts.
        activity.prevPrefButton.performClick();
        activity.prevPrefButton.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView texts = page().findViewById(R.id.recyclerview);
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < texts.getChildCount(); i++) {
            choices.add(((CheckedTextView) texts.getChildAt(i)).getText().toString());
        }
        // Only the transliteration and English texts are offered as choices. The Arabic and Bangla
        // texts are not in this list.
        assertEquals(List.of("উচ্চারণ", "English (sample)"), choices);
        // Clicking the first choice turns the transliteration off. The row redraws asynchronously,
        // so the next line waits for it.
        texts.getChildAt(0).performClick();
        Reading.await(() -> !Reading.texts(Reading.row(activity.recyclerView, 0)).contains(Reading.TRANSLIT_1_1));
        assertEquals(List.of("Al-Fatihah", "১", Reading.ARABIC_1_1, "বাংলা অনুবাদ", Reading.BANGLA_1_1, "English (sample)",
                Reading.ENGLISH_1_1), Reading.texts(Reading.row(activity.recyclerView, 0)));
        // The "activetexts" preference holds a JSON entry per text, and the entry with id 2 is now
        // saved with enabled set to false.
        assertTrue(TestSupport.prefs().getString("activetexts", "").contains("{\"id\":2,\"title\":\"উচ্চারণ\",\"enabled\":false}"));
    }

    @Test
    public void themeChoicePersistsAndRecreatesTheReader() throws Exception {
        // The list records every activity created after this point, so the test can see whether
        // the theme choice recreates the reader.
        List<Activity> created = new ArrayList<>();
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        RecyclerView themes = page().findViewById(R.id.recyclerview);
        for (int i = 0; i < themes.getChildCount(); i++) {
            CompoundButton choice = themes.getChildAt(i).findViewById(R.id.choice);
            // The dark theme's row is found by comparing each row's label with the theme_dark
            // string resource.
            if (choice.getText().toString().equals(activity.getString(R.string.theme_dark))) choice.performClick();
        }
        ShadowLooper.idleMainLooper();
        // The dark theme is saved as 4 under the "activetheme2" key.
        assertEquals(4, TestSupport.prefs().getInt("activetheme2", 0));
        // Exactly one new activity means the reader was recreated once. The next line checks that
        // it uses AppTheme_Dark.
        assertEquals(1, created.size());
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(created.get(0)).callGetThemeResId());
    }
}
