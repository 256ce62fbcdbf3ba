package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Compile-only stand-in for an image-loading library internal; only QuranDatabase's unreached cases name it. */
public final class BitmapDecoder {
    public static Bitmap decode(RecyclableStream stream, BitmapFactory.Options options, QuranDatabase reader) {
        throw new UnsupportedOperationException();
    }
}
