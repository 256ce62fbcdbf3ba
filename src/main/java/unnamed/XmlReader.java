package unnamed;

import android.util.Range;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Code point helpers of the ghunnah, meem sakin and qalqalah finders (codePointsWindow is the
 * 12 code points from an index; codePointsAt the same with spaces left out, so a word runs on
 * into the next one), and the XML pull-parser helpers of MiscUtils' motion photo reader.
 */
public final class XmlReader {
    public static int[] codePointsWindow(String text, int index) {
        return TajweedChars.nextCodePoints(text, index);
    }

    public static int[] codePointsAt(String text, int index) {
        int[] window = new int[TajweedChars.WINDOW];
        for (int k = 0, at = index; k < TajweedChars.WINDOW && at < text.length(); at++) {
            if (text.charAt(at) != ' ') {
                window[k++] = text.charAt(at);
            }
        }
        return window;
    }

    public static boolean isMark(int cp) {
        return TajweedChars.isDiacritic(cp);
    }

    /** The start of a letter. */
    public static boolean isBoundary(int cp, int index, String text, Range range) {
        return TajweedChars.isLetter(cp);
    }

    public static boolean isWordBreak(int cp, int index, String text, Range range) {
        return cp == '\n';
    }

    /** The end-of-verse sign and Arabic-Indic digits of a verse number. */
    public static boolean isTerminal(int cp) {
        return cp == 0x6DD || (cp >= 0x660 && cp <= 0x669);
    }

    /** The letter at the start with the marks on it. */
    public static int sumLengths(int[] window) {
        return window[0] == 0 ? 0 : TajweedChars.followingLength(window);
    }

    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }

    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    /** The value of the attribute of that name on the current tag; null when it has none. */
    public static String readTagValue(XmlPullParser parser, String attribute) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(attribute)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
