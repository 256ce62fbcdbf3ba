package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One verse row of the map table with the texts appended from the selected text tables. The
 * callers read the same values under several names: sura also as surah, id and kind; juz as para;
 * verse as verseCount and firstValue; page as secondValue; texts as text, rows and entries.
 */
public final class Track {
    public final int index;
    public final int juz, para;
    public final int sura, surah, id, kind;
    public final int hizb;
    public final int page, secondValue;
    public final int verse, verseCount, firstValue;
    public final boolean hasRuku;
    public final boolean hasSajda;
    public final int ctype;
    public final List texts, text, rows, entries;

    /**
     * defaults is the callers' mask of arguments left at their default; only a null texts list
     * is defaulted, to a new empty list that appendVerseTexts fills.
     */
    public Track(int index, int juz, int sura, int hizb, int page, int verse, boolean hasRuku, boolean hasSajda, int ctype, List texts, int defaults) {
        this.index = index;
        this.juz = this.para = juz;
        this.sura = this.surah = this.id = this.kind = sura;
        this.hizb = hizb;
        this.page = this.secondValue = page;
        this.verse = this.verseCount = this.firstValue = verse;
        this.hasRuku = hasRuku;
        this.hasSajda = hasSajda;
        this.ctype = ctype;
        this.texts = this.text = this.rows = this.entries = texts != null ? texts : new ArrayList();
    }
}
