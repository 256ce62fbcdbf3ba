/*
 * Collects notification settings in public fields and setters, then build() turns them into a
 * platform Notification.Builder for the channel given at construction. The notification field is
 * scratch storage that build() reads back. Its flags are OR-ed onto the result after the platform
 * build, and the silent option strips sound and vibration last.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;

import java.util.ArrayList;
import java.util.List;

/**
 * A notification builder (NotificationCompat.Builder) under the fields and calls the app uses. Fields
 * set on `notification` (defaults, flags, icon, ticker, delete intent) are kept; build() makes the
 * platform Notification for the channel.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * when is set here to the construction time; defaults, icon, ticker, delete intent and flags
     * are read from it by build().
     */
    public final Notification notification = new Notification();
    public int priority;
    public String category;
    public Icon smallIcon;
    public int color;
    /**
     * True by default, so the timestamp shows unless a caller turns it off.
     */
    public boolean showWhen = true;
    /**
     * When set, build() clears sound, vibration and their default bits on the built notification.
     */
    public boolean silent;
    public boolean autoCancel;
    public long timeoutAfter;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    private Bitmap largeIcon;
    private int progressMax;
    private int progress;
    private boolean progressIndeterminate;
    private PictureStyle style;
    private final List<Notification.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp is fixed when the builder is made, not when build() runs.
        notification.when = System.currentTimeMillis();
    }

    /**
     * Texts over 5120 chars are cut to their first 5120, e.g. 6000 chars gives 5120; null and
     * shorter texts come back unchanged.
     */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /**
     * Ticker text gets the same 5120-char limit.
     */
    public static CharSequence tickerOf(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void setLargeIcon(Bitmap bitmap) {
        largeIcon = bitmap;
    }

    /**
     * Sets or clears the mask's bits in notification.flags; e.g. flags 0b0101 with mask 0b0100 and
     * false gives 0b0001. build() ORs these bits onto the result.
     */
    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void addAction(int icon, PendingIntent intent, CharSequence title) {
        // An icon id of 0 makes an action without an icon; any other id is loaded from this
        // builder's context.
        actions.add(new Notification.Action.Builder(icon == 0 ? null : Icon.createWithResource(context, icon), title, intent).build());
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        this.progressMax = max;
        this.progress = progress;
        this.progressIndeterminate = indeterminate;
    }

    public void setStyle(PictureStyle style) {
        this.style = style;
    }

    public Notification build() {
        // All stored fields are copied on every call, so changes made after one build() show up in
        // the next.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setTicker(notification.tickerText)
                .setLargeIcon(largeIcon)
                .setColor(color)
                .setCategory(category)
                .setPriority(priority)
                .setDefaults(notification.defaults)
                .setAutoCancel(autoCancel)
                .setTimeoutAfter(timeoutAfter)
                .setProgress(progressMax, progress, progressIndeterminate);
        // smallIcon wins over notification.icon; with neither set, resource id 0 is passed on.
        if (smallIcon != null) {
            builder.setSmallIcon(smallIcon);
        } else {
            builder.setSmallIcon(notification.icon);
        }
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        if (style != null) {
            // The picture must load as a BitmapDrawable, otherwise the cast throws
            // ClassCastException.
            Notification.BigPictureStyle pictureStyle = new Notification.BigPictureStyle()
                    .bigPicture(((BitmapDrawable) style.picture.loadDrawable(context)).getBitmap())
                    .setBigContentTitle(style.bigContentTitle);
            // The summary is applied only when marked set, so an explicit null summary is told
            // apart from none.
            if (style.summaryTextSet) {
                pictureStyle.setSummaryText(style.summaryText);
            }
            builder.setStyle(pictureStyle);
        }
        Notification built = builder.build();
        // OR-ed after building, so bits from setFlag add to those the platform builder set itself,
        // such as auto-cancel.
        built.flags |= notification.flags;
        // Runs after the defaults were copied, so silent overrides any sound or vibration defaults
        // set earlier.
        if (silent) {
            built.sound = null;
            built.vibrate = null;
            built.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        }
        return built;
    }
}
