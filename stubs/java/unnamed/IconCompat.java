package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;

/** Compile-only stand-in for the copy of androidx.core's IconCompat whose fields MiscUtils.toIcon reads (the served IconCompat 1.1.0 hides them); only library cases use it. */
public class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public int mType;
    public Object mObj1;
    public String mString1;
    public int mInt1;
    public int mInt2;
    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode;

    public Uri getUri() {
        return null;
    }
}
