package unnamed;

import java.io.File;

/** Compile-only stand-in for Glide's BitmapEncoder; only library cases use it. */
public class BitmapWriter {
    public boolean encodeBitmap(Object resource, File file, EncodeOptions options) {
        return false;
    }
}
