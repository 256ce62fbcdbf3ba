package unnamed;

import java.util.List;

/** Compile-only stand-in for a Kotlin array helper; only library cases use it. */
public class ArrayUtil {
    public static List toList(Object[] items) {
        return null;
    }
}
