package unnamed;

import android.util.Range;

import java.util.ArrayList;

/**
 * Finds the spans of one tajweed rule in a text; range is the part of the text being coloured
 * (the text around it is context only).
 */
public interface SpanFinder {
    ArrayList findMatches(String text, Range range);
}
