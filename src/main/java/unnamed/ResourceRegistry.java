/*
 * Holds a closed flag, an insertion-ordered map of entries, an ordered set of pending items and a
 * lock object. closeQuietly ignores null, closes any other AutoCloseable, and hands any Exception
 * to ErrorHandler instead of throwing it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    public volatile boolean closed;
    public final LinkedHashMap entries = new LinkedHashMap();
    public final MultiTypeAdapter lock = new MultiTypeAdapter((byte) 14);
    public final LinkedHashSet pending = new LinkedHashSet();

    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                CloseHelper.close(autoCloseable);
            } catch (Exception e) {
                ErrorHandler.handle(e);
            }
        }
    }
}
