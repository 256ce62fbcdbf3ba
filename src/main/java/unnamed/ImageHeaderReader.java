package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

/** Handles fetching necessary information from an image header to make Bitmap decoding decisions. */
public interface ImageHeaderReader {
    ImageHeaderParser$ImageType getType();

    int getOrientation();

    Bitmap decodeBitmap(BitmapFactory.Options options);

    boolean hasAlpha() throws ImageReadException;

    void close();
}
