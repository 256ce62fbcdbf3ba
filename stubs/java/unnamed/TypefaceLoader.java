package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

/** Compile-only stand-in for an AppCompat resource-helper internal; only QuranDatabase's unreached cases name it. */
public final class TypefaceLoader {
    public static final ThreadLocal<Object> THREAD_CACHE = new ThreadLocal<>();

    public static Typeface loadFont(Context context, int resId, TypedValue value, int style, FontCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        throw new UnsupportedOperationException();
    }
}
