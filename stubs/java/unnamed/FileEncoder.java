package unnamed;

import java.io.File;

/** Compile-only stand-in for Glide's ResourceEncoder; only library cases use it. */
public interface FileEncoder {
    default boolean encodeBitmap(Object data, File file, EncodeOptions options) {
        return false;
    }

    default int getCacheMode(EncodeOptions options) {
        return 0;
    }

    default boolean writeGifData(Object data, File file, EncodeOptions options) {
        return false;
    }

    default int getSize(EncodeOptions options) {
        return 0;
    }
}
