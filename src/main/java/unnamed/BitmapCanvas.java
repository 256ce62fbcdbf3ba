package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A Canvas that draws into its bitmap and keeps it at hand.
 */
public final class BitmapCanvas extends Canvas {
    public final Bitmap bitmap;

    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }
}
