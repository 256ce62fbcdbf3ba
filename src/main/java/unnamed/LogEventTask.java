/*
 * Captures the arguments of one AnalyticsService.logEvent call so it can run later as a Runnable.
 * run passes all eight stored values back in the original argument order.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    public final long durationMillis;
    public final boolean enabled;
    public final boolean isCustom;
    public final boolean isInternal;
    public final AnalyticsService service;

    public LogEventTask(AnalyticsService service, String name, String origin, long timestamp, long duration, Bundle params, boolean flag1, boolean flag2, boolean flag3) {
        this.eventName = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.durationMillis = duration;
        this.params = params;
        // flag1, flag2 and flag3 are stored as enabled, isCustom and isInternal, in that order.
        this.enabled = flag1;
        this.isCustom = flag2;
        this.isInternal = flag3;
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.logEvent(this.eventName, this.origin, this.timestamp, this.durationMillis, this.params, this.enabled, this.isCustom, this.isInternal);
    }

    public final String eventName;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
}
