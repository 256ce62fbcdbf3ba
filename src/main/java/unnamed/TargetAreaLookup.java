/*
 * Searches a view hierarchy for a TargetAreaForFocus, checking each child and then descending into
 * it before the next child, so a match inside an earlier child wins over a later sibling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.taldario.module.bottomdialog.TargetAreaForFocus;

public final class TargetAreaLookup {
    /** The first TargetAreaForFocus inside the group, depth first, or null. */
    public static TargetAreaForFocus findIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TargetAreaForFocus) {
                return (TargetAreaForFocus) child;
            }
            if (child instanceof ViewGroup) {
                TargetAreaForFocus found = findIn((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when no child or descendant matches, including for an empty group.
        return null;
    }
}
