package unnamed;

import android.graphics.Bitmap;

/** Compile-only stand-in for Glide's BitmapResource; only library cases use it. */
public class BitmapResourceHandle implements ResourceHandle {
    public BitmapResourceHandle(BitmapCache cache, Bitmap bitmap) {
    }

    @Override
    public Object get() {
        return null;
    }
}
