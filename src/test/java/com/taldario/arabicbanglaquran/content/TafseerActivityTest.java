/*
 * Robolectric test of the path from the reader to the tafseer screen for verse 1:1. The test taps
 * the row, reads the sura and verse extras from the started intent, and opens TafseerActivity with
 * that intent. It then checks the title, the subtitle and each text field against the sample
 * database.
 */
package com.taldario.arabicbanglaquran.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.taldario.arabicbanglaquran.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TafseerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        Reading.installDatabase();
    }

    /** Opens the tafseer screen with the intent and waits for its verses. */
    static TafseerActivity open(Intent intent) throws InterruptedException {
        // The verses load asynchronously, so the method returns only once the activity's verses
        // are non-null.
        TafseerActivity tafseer = Robolectric.buildActivity(TafseerActivity.class, intent).setup().get();
        Reading.await(() -> tafseer.verses != null);
        return tafseer;
    }

    @Test
    public void readerRowOpensTheVerseWithItsTafseer() throws Exception {
        ContentActivity reader = Reading.open(Reading.reader(1, 1)).get();
        // Row 0 of surah 1 is verse 1:1.
        Reading.row(reader.recyclerView, 0).performClick();
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("sura", 0));
        assertEquals(1, intent.getIntExtra("verse", 0));

        TafseerActivity tafseer = open(intent);
        assertEquals("\u0986\u09b9\u09b8\u09be\u09a8\u09c1\u09b2 \u09ac\u09be\u09df\u09be\u09a8", tafseer.contentTitle.getText().toString());
        // The subtitle includes the surah name, Al-Fatihah, along with the verse number in Bangla
        // digits.
        assertEquals("\u09b8\u09c2\u09b0\u09be\u0983 Al-Fatihah, \u0986\u09df\u09be\u09a4\u0983 \u09e7", tafseer.contentSubtitle.getText().toString());
        assertEquals(Reading.ARABIC_1_1, tafseer.arabicTextView.getText().toString());
        Spanned arabic = (Spanned) tafseer.arabicTextView.getText();
        // The Arabic text carries at least one ForegroundColorSpan.
        assertTrue(arabic.getSpans(0, arabic.length(), ForegroundColorSpan.class).length > 0);
        // translationTextView holds the transliteration, while transTextView holds the Bangla
        // translation.
        assertEquals(Reading.TRANSLIT_1_1, tafseer.translationTextView.getText().toString());
        assertEquals(Reading.BANGLA_1_1, tafseer.transTextView.getText().toString());
        // The tafseer text is trimmed first, because whitespace around it is not part of the
        // check.
        assertEquals("নমুনা তাফসীর সূরা ১, আয়াত ১ এটি পরীক্ষার জন্য লেখা।", tafseer.tafseerTextView.getText().toString().trim());
    }
}
