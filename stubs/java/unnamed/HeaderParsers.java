package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import java.util.ArrayList;

/** Compile-only stand-in for an image-loading library internal; only QuranDatabase's unreached cases name it. */
public final class HeaderParsers {
    public static int getOrientation(ArrayList parsers, RecyclableStream stream, ByteArrayPool pool) {
        throw new UnsupportedOperationException();
    }

    public static ImageHeaderParser.ImageType getType(ArrayList parsers, RecyclableStream stream, ByteArrayPool pool) {
        throw new UnsupportedOperationException();
    }
}
