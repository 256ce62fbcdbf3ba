package unnamed;

import androidx.core.graphics.drawable.IconCompat;

/**
 * The big-picture notification style (NotificationCompat.BigPictureStyle) as NotificationBuilder takes it.
 */
public final class PictureStyle {
    public IconCompat picture;
    public CharSequence bigContentTitle;
    public CharSequence summaryText;
    public boolean summaryTextSet;
}
