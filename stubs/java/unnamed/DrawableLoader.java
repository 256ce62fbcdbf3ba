package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Loads a drawable resource through AppCompat, as the library code it stands for does. */
public class DrawableLoader {
    public static final DrawableLoader INSTANCE = new DrawableLoader();

    public static DrawableLoader getInstance() {
        return INSTANCE;
    }

    public static Drawable load(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public Drawable getDrawable(Context context, int resId) {
        return load(context, resId);
    }
}
