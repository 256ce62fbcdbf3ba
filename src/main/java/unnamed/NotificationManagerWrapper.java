/*
 * Holds a NotificationManagerCompat for the given context, obtained once at construction.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationManagerWrapper {
    public final NotificationManagerCompat manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }
}
