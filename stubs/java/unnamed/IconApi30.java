package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

/** Compile-only stand-in for androidx.core's IconCompat API 30 helper; only library cases use it. */
public class IconApi30 {
    public static Icon createFromUri(Uri uri) {
        return null;
    }
}
