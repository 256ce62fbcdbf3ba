/*
 * Converts an androidx IconCompat into the platform android.graphics.drawable.Icon by calling
 * IconCompat.toIcon on it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

/**
 * IconCompat to the platform Icon (IconCompat.toIcon).
 */
public final class IconConverter {
    public static Icon toIcon(IconCompat icon, Context context) {
        return icon.toIcon();
    }
}
