/*
 * Looks up a system service through the given view's own context.
 */
package unnamed;

import android.view.View;

public final class ViewUtils {
    public static Object getSystemService(View view, String name) {
        return view.getContext().getSystemService(name);
    }
}
