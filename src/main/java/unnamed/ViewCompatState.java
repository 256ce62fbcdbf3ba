package unnamed;

import java.util.WeakHashMap;

/**
 * ViewCompat's per-view state map (androidx.core keeps it as a static WeakHashMap).
 */
public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
