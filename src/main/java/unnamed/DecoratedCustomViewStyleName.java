/*
 * Notification style whose getClassName reports the fully qualified NotificationCompat decorated
 * custom view style class.
 */
package unnamed;

public final class DecoratedCustomViewStyleName extends NotificationStyle {
    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
    }
}
