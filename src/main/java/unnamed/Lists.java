package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * kotlin listOf over an array.
 */
public final class Lists {
    public static <T> List<T> of(T[] elements) {
        return Arrays.asList(elements);
    }
}
