package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

/** Handles fetching necessary information from an image header to make Bitmap decoding decisions. */
public interface ImageHeaderReader {
    ImageHeaderParser.ImageType getImageType();

    int getImageOrientation();

    Bitmap decodeBitmap(BitmapFactory.Options options);

    boolean anyParserMatches() throws ImageReadException;

    void lockBufferSize();
}
