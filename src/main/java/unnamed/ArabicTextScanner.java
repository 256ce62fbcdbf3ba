package unnamed;

import android.util.Range;

/**
 * Code point helpers of the ikhfa finder: lettersAfter is the window from an index forward,
 * lettersBefore the window backward from the code point before it. An anchor is a tanween or a
 * noon sakin.
 */
public final class ArabicTextScanner {
    public static int[] lettersAfter(String text, int index) {
        return TajweedChars.nextCodePoints(text, index);
    }

    public static int[] lettersBefore(String text, int index) {
        return TajweedChars.lastCodePoints(text, index - 1);
    }

    public static boolean isAnchor(int cp) {
        return TajweedChars.isTanween(cp);
    }

    public static boolean isAnchorAt(int[] window, int index, String text, Range range) {
        return TajweedChars.isNoonSakin(window, index, text, range);
    }

    /** Place of the next pronounced letter after the anchor. */
    public static int anchorIndex(int[] window, int index, String text, Range range) {
        return TajweedChars.wordLength(window, index, text, range);
    }

    /** Places back to the letter that carries a tanween. */
    public static int prefixLength(int[] before, int index, String text, Range range) {
        for (int k = 0; k < TajweedChars.WINDOW; k++) {
            if (TajweedChars.isLetter(before[k])) {
                return k + 1;
            }
        }
        return 0;
    }

    public static boolean isBoundary(int cp, int index, String text, Range range) {
        return TajweedChars.isLetter(cp) || cp == ' ' || cp == 0;
    }

    public static boolean isSkippable(int cp, int index, String text, Range range) {
        return TajweedChars.isDiacritic(cp);
    }

    /** The letter at the window's start with its marks. */
    public static int spanLength(int[] window) {
        return window[0] == 0 ? 0 : TajweedChars.followingLength(window);
    }
}
