/*
 * Splits a string on several literal delimiters, without regular expressions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextTools {
    /** Splits text at every occurrence of any of the delimiters, keeping empty parts. */
    public static List split(String text, String[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        outer:
        while (i < text.length()) {
            for (String delimiter : delimiters) {
                // Delimiters are tried in array order at each index, so the first match wins;
                // empty ones are skipped, since they would never advance.
                if (!delimiter.isEmpty() && text.startsWith(delimiter, i)) {
                    parts.add(text.substring(start, i));
                    i += delimiter.length();
                    start = i;
                    continue outer;
                }
            }
            i++;
        }
        // The tail is always added: "a,b," on "," gives a, b and "".
        parts.add(text.substring(start));
        return parts;
    }
}
