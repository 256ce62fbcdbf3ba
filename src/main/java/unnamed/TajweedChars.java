package unnamed;

import android.util.Range;

/**
 * Code point helpers of the idgham and iqlab finders. Windows hold 12 code points, 0 past the text:
 * nextCodePoints from an index forward, lastCodePoints from an index backward (entry k is the
 * code point k places before it).
 */
public final class TajweedChars {
    public static final int WINDOW = 12;

    public static int[] nextCodePoints(String text, int index) {
        int[] window = new int[WINDOW];
        for (int k = 0; k < WINDOW && index + k < text.length(); k++) {
            window[k] = index + k >= 0 ? text.charAt(index + k) : 0;
        }
        return window;
    }

    public static int[] lastCodePoints(String text, int index) {
        int[] window = new int[WINDOW];
        for (int k = 0; k < WINDOW && index - k >= 0; k++) {
            window[k] = index - k < text.length() ? text.charAt(index - k) : 0;
        }
        return window;
    }

    /** Fathatan, dammatan, kasratan. */
    public static boolean isTanween(int cp) {
        return cp == 0x64B || cp == 0x64C || cp == 0x64D;
    }

    /** Harakat and the small Quranic marks. */
    public static boolean isDiacritic(int cp) {
        return (cp >= 0x64B && cp <= 0x65F) || cp == 0x670 || (cp >= 0x6D6 && cp <= 0x6ED);
    }

    public static boolean isLetter(int cp) {
        return (cp >= 0x621 && cp <= 0x64A) || (cp >= 0x671 && cp <= 0x6D3);
    }

    public static boolean isBaseLetter(int cp, int index, String text, Range range) {
        return isLetter(cp);
    }

    /** Letters not pronounced after a vowel: alif, alif maqsura, alif wasla. */
    public static boolean isSilent(int cp, int index, String text, Range range) {
        return cp == 0x627 || cp == 0x649 || cp == 0x671;
    }

    /** A noon with a sukun, or with no vowel before a space or letter. */
    public static boolean isNoonSakin(int[] window, int index, String text, Range range) {
        return window[0] == 0x646 && (window[1] == 0x652 || window[1] == 0x6E1 || window[1] == ' ' || isLetter(window[1]));
    }

    /** Places from the window's start to the next pronounced letter; 0 when there is none. */
    public static int wordLength(int[] window, int index, String text, Range range) {
        for (int k = 1; k < WINDOW; k++) {
            if (isLetter(window[k]) && !isSilent(window[k], index, text, range)) {
                return k;
            }
        }
        return 0;
    }

    /** A tanween span starts at the letter carrying it. */
    public static int precedingLength(int[] window, int index, String text, Range range) {
        if (!isTanween(window[0])) {
            return 0;
        }
        for (int k = 1; k < WINDOW; k++) {
            if (isLetter(window[k])) {
                return k;
            }
            if (!isDiacritic(window[k])) {
                break;
            }
        }
        return 0;
    }

    /** The letter at the window's start with the marks on it. */
    public static int followingLength(int[] window) {
        int length = 1;
        while (length < WINDOW && isDiacritic(window[length])) {
            length++;
        }
        return length;
    }
}
