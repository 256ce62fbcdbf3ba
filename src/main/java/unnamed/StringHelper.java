/*
 * Splits text at any of the given delimiters through Kotlin's StringsKt.split, case-sensitive and
 * with no limit.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringHelper {
    public static List split(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
