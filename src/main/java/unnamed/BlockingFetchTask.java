/*
 * Reads one configuration value for the current app id from an AnalyticsService's measurement
 * runtime and places it in a shared AtomicReference. Kind 0 reads an int setting, kind 1 a string
 * setting, and any other kind a long setting. Each run holds the reference's monitor and calls
 * notify in a finally block, so a thread waiting on that reference is woken even when the read
 * throws.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingFetchTask implements Runnable {
    public final AtomicReference result;
    public final AnalyticsService service;
    public final byte kind;

    /**
     * All three branches store the same fields. A null service throws NullPointerException before
     * any field is set.
     */
    public BlockingFetchTask(AnalyticsService analyticsService, AtomicReference atomicReference, byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.result = atomicReference;
                Objects.requireNonNull(analyticsService);
                this.service = analyticsService;
                return;
            case 2:
                this.result = atomicReference;
                Objects.requireNonNull(analyticsService);
                this.service = analyticsService;
                return;
            default:
                this.result = atomicReference;
                Objects.requireNonNull(analyticsService);
                this.service = analyticsService;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AtomicReference atomicReference = this.result;
                synchronized (atomicReference) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) this.service.runtime;
                        MeasurementConfig config = runtime.config;
                        String appId = runtime.identity().getAppId();
                        ConfigFlag flag = ConfigFlags.intSetting;
                        atomicReference.set(config.getInt(appId, flag));
                        return;
                    } finally {
                        // notify is called while the monitor is still held, as Object.notify
                        // requires.
                        this.result.notify();
                    }
                }
            }
            case 1: {
                AtomicReference atomicReference = this.result;
                synchronized (atomicReference) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) this.service.runtime;
                        MeasurementConfig config = runtime.config;
                        String appId = runtime.identity().getAppId();
                        ConfigFlag flag = ConfigFlags.stringSetting;
                        // TextUtils.isEmpty is true for both null and "", and then the flag's
                        // value is resolved from null. Otherwise it is resolved from the override
                        // looked up by app id and flag key.
                        atomicReference.set(TextUtils.isEmpty(appId)
                                ? (String) flag.get(null)
                                : (String) flag.get(config.overrides.lookup(appId, flag.key)));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            }
            default: {
                AtomicReference atomicReference = this.result;
                synchronized (atomicReference) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) this.service.runtime;
                        // Same pattern as kind 0, but it reads the long setting in a single
                        // expression.
                        atomicReference.set(runtime.config.getLong(runtime.identity().getAppId(), ConfigFlags.longSetting));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            }
        }
    }
}
