package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/** Compile-only stand-in for an AppCompat resource-helper internal; only QuranDatabase's unreached cases name it. */
public final class ResourceCompat {
    public static ColorStateList loadColorStateList(Context context, int resId) {
        return null;
    }
}
