/*
 * Wraps single platform calls (insets, theme rebase, popup settings, lifecycle callbacks, tracing,
 * package name, notification builders) in static helpers, and decides whether a video decoder's
 * performance points can be used. findPerformanceSupport checks the requested size and rate
 * against the reported points. On a miss it consults findMaxAvcLevel once and stores the verdict
 * in the static CodecQuirks.ignorePerformancePoints, so later misses reuse that verdict instead of
 * probing again.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public abstract class ApiCompat {
    // Returns 2 when a performance point covers the request, 1 when none does, 0 when points are unusable
    public static int findPerformanceSupport(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        // Null or empty point lists skip straight to the final return of 0.
        List supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
            // The frame rate is truncated, so 59.94 fps is checked as 59.
            MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, (int) frameRate);
            int index = 0;
            boolean ignorePoints;
            int result;
            while (true) {
                int size = supportedPerformancePoints.size();
                ignorePoints = true;
                if (index >= size) {
                    result = 1;
                    break;
                }
                if (((MediaCodecInfo.VideoCapabilities.PerformancePoint) supportedPerformancePoints.get(index)).covers(performancePoint)) {
                    result = 2;
                    break;
                }
                index++;
            }
            // A hit (2) is returned as is; only a miss consults the stored verdict, where TRUE
            // turns the miss into 0 and FALSE keeps 1.
            if (result == 1 && Boolean.TRUE.equals(CodecQuirks.ignorePerformancePoints)) {
                return 0;
            }
            if (result == 1 && CodecQuirks.ignorePerformancePoints == null) {
                int sdk = Build.VERSION.SDK_INT;
                // On SDK 37 and above the points are trusted; below it the probe with argument
                // true decides.
                if (sdk < 37) {
                    int hardwareSupport = findMaxAvcLevel(true);
                    // Points stay ignored when the probe with argument true returns 1, meaning a
                    // decoder lists points but none covers 720p60. Below SDK 35 they are also
                    // ignored unless the probe with argument false returns 2. Example: on SDK 33
                    // with probes 2 (false) and 0 (true), the points are trusted and 1 is
                    // returned.
                    if (sdk >= 35 ? hardwareSupport != 1 : findMaxAvcLevel(false) == 2 && hardwareSupport != 1) {
                        ignorePoints = false;
                    }
                } else {
                    ignorePoints = false;
                }
                // The verdict is stored before returning, so later misses skip the probe.
                CodecQuirks.ignorePerformancePoints = ignorePoints;
                if (ignorePoints) {
                    return 0;
                }
            }
            return result;
        }
        return 0;
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }

    public static void applyWindowInsets(View view, Rect rect, Rect outLocalInsets) {
        // The rectangle is passed in as system window insets so the view can decide how much of it
        // to consume.
        WindowInsets build = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build();
        Insets systemWindowInsets = view.computeSystemWindowInsets(build, outLocalInsets).getSystemWindowInsets();
        // The remaining system insets are written back into rect in place, and outLocalInsets
        // receives the part the view consumes.
        rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }

    public static Insets getOpticalInsets(Drawable drawable) {
        return drawable.getOpticalInsets();
    }

    public static void setClippedToScreen(DropdownPopupWindow popup) {
        popup.setIsClippedToScreen(true);
    }

    public static void setEpicenterBounds(DropdownPopupWindow popup, Rect rect) {
        popup.setEpicenterBounds(rect);
    }

    public static void setTouchModal(DropdownPopupWindow popup) {
        // Passes false, so the popup is made not touch-modal.
        popup.setTouchModal(false);
    }

    public static final void registerLifecycleCallbacks(Activity activity, ActivityLifecycleHook callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }

    // Checks whether an AVC decoder reports a performance point covering 1280x720 at 60 fps
    public static int findMaxAvcLevel(boolean secure) {
        try {
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.setMimeType("video/avc");
            MediaFormatSpec format = new MediaFormatSpec(formatBuilder);
            if (format.mimeType != null) {
                ParsedResult decoders = CodecSelector.findDecoders(format, secure, false);
                // Only the first decoder that has video capabilities and a non-empty point list
                // decides the result; later decoders are never checked.
                for (int i = 0; i < decoders.count; i++) {
                    CodecDescriptor codec = (CodecDescriptor) decoders.get(i);
                    MediaCodecInfo.VideoCapabilities videoCapabilities = ((CodecDescriptor) decoders.get(i)).capabilities.getVideoCapabilities();
                    if (videoCapabilities != null) {
                        List supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
                        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                            MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                            for (int i2 = 0; i2 < supportedPerformancePoints.size(); i2++) {
                                if (((MediaCodecInfo.VideoCapabilities.PerformancePoint) supportedPerformancePoints.get(i2)).covers(performancePoint)) {
                                    return 2;
                                }
                            }
                            // Points that are present but none of which cover 720p60 give 1.
                            return 1;
                        }
                    }
                }
            }
        } catch (CodecQueryException ignored) {
        }
        // Reached when the MIME type is unset, no decoder lists points, or the codec query throws
        // CodecQueryException.
        return 0;
    }

    public static void disableContextual(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void setAllowContextualActions(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }
}
