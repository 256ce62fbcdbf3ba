package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Compile-only stand-in for an AppCompat resource-helper internal; only QuranDatabase's unreached cases name it. */
public final class ResourceCache {
    public final Manager manager = new Manager();

    public static ResourceCache get() {
        throw new UnsupportedOperationException();
    }

    public static final class Manager {
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            throw new UnsupportedOperationException();
        }
    }
}
