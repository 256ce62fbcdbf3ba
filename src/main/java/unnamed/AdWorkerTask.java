/*
 * Runs one of three background jobs, chosen by which constructor built the task: each constructor
 * stores a kind tag and a payload, and execute switches on the tag and casts the payload back to
 * that constructor's type. Kind 0 asks AdIdProvider whether the ad ID is fake for debug logging
 * and writes the answer into the shared DebugLoggingState under its lock. Kind 1 builds a
 * CsiReporter and installs it on the config's target while holding the config's own lock. Any
 * other kind loads a cached bitmap, blurs it with RenderScript when the options allow, and posts
 * the resulting drawable to the UI thread handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class AdWorkerTask extends BaseTask {
    // 0: ad debug logging check, 1: CSI reporter setup, 2: blurred background drawable
    public final byte kind;
    /**
     * Holds a Context for kind 0, a CsiConfig for kind 1 and a BlurRequest for kind 2; execute
     * casts it by kind, so the pair must stay matched.
     */
    public final Object payload;

    public AdWorkerTask(Context context) {
        // Each of the three constructors passes the same value 5 to the base task.
        super((byte) 5);
        this.kind = 0;
        this.payload = context;
    }

    public AdWorkerTask(BlurRequest request) {
        super((byte) 5);
        this.kind = 2;
        this.payload = request;
    }

    public AdWorkerTask(CsiConfig config) {
        super((byte) 5);
        this.kind = 1;
        // Only this constructor rejects a null payload up front, with a NullPointerException from
        // requireNonNull.
        Objects.requireNonNull(config);
        this.payload = config;
    }

    @Override
    public final void execute() {
        BitmapDrawable bitmapDrawable;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.payload;
                // Starts as false, so when any of the three caught exceptions occurs the state is
                // still updated, recorded as disabled.
                boolean fakeForDebug = false;
                try {
                    fakeForDebug = AdIdProvider.isAdIdFakeForDebugLogging(context);
                } catch (IOException e) {
                    Logger.logErrorThrowable("Fail to get isAdIdFakeForDebugLogging", e);
                } catch (IllegalStateException e) {
                    Logger.logErrorThrowable("Fail to get isAdIdFakeForDebugLogging", e);
                } catch (AdIdException e) {
                    Logger.logErrorThrowable("Fail to get isAdIdFakeForDebugLogging", e);
                }
                // Both fields are written inside one block, so code synchronizing on the same lock
                // never sees updated set without the matching enabled value.
                synchronized (DebugLoggingState.lock) {
                    DebugLoggingState.updated = true;
                    DebugLoggingState.enabled = fakeForDebug;
                }
                String enabledText = String.valueOf(fakeForDebug);
                // The capacity is the 38 characters of the fixed prefix plus the value text, e.g.
                // "true" gives 42.
                StringBuilder sb = new StringBuilder(enabledText.length() + 38);
                sb.append("Update ad debug logging enablement as ");
                sb.append(enabledText);
                Logger.logWarning(sb.toString());
                return;
            case 1:
                CsiConfig config = (CsiConfig) this.payload;
                // The reporter is built before the lock is taken, so only the configure call runs
                // while holding it.
                CsiReporter reporter = new CsiReporter(config.reporterContext, config.settings.reportingKey);
                Object lock = config.lock;
                synchronized (lock) {
                    try {
                        ErrorSink errorSink = AdServices.instance.errorSink;
                        // An IllegalArgumentException here is logged as a warning and swallowed,
                        // so the task still finishes normally.
                        ErrorSink.configureCsiReporter(config.target, reporter);
                    } catch (IllegalArgumentException e) {
                        StringBuilder sb2 = new StringBuilder(38);
                        sb2.append("Cannot config CSI reporter.");
                        Logger.logWarningThrowable(sb2.toString(), e);
                    }
                }
                return;
            default:
                BlurRequest request = (BlurRequest) this.payload;
                q82 bitmapCache = AdServices.instance.bitmapCache;
                Integer bitmapKey = request.source.options.bitmapKey;
                // Nothing is posted to the UI thread when the cache has no bitmap for this key.
                Bitmap bitmap = (Bitmap) ((ConcurrentHashMap) bitmapCache.bitmaps).get(bitmapKey);
                if (bitmap != null) {
                    BlurOptions options = request.source.options;
                    boolean blurEnabled = options.blurEnabled;
                    float blurRadius = options.blurRadius;
                    Context context2 = request.context;
                    // Blur is applied only for radii in (0, 25]
                    if (!blurEnabled || blurRadius <= 0.0f || blurRadius > 25.0f) {
                        // A disabled blur or a radius outside the range, such as 0 or 30, wraps
                        // the cached bitmap unchanged.
                        bitmapDrawable = new BitmapDrawable(context2.getResources(), bitmap);
                    } else {
                        RenderScript renderScript = null;
                        try {
                            // scaledBitmap is the blur input, and blurredBitmap, created from it,
                            // receives the result through outputAllocation.copyTo.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                            Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
                            renderScript = RenderScript.create(context2);
                            // U8_4 describes four 8-bit channels per pixel, the element format the
                            // intrinsic blur is created with here.
                            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                            Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
                            Allocation outputAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
                            // The radius was already checked to be in (0, 25], the range
                            // ScriptIntrinsicBlur.setRadius accepts.
                            blur.setRadius(blurRadius);
                            blur.setInput(inputAllocation);
                            blur.forEach(outputAllocation);
                            outputAllocation.copyTo(blurredBitmap);
                            // The allocations and script are released after copyTo; the
                            // RenderScript context itself is released in finally, so that happens
                            // even when a step throws.
                            inputAllocation.destroy();
                            outputAllocation.destroy();
                            blur.destroy();
                            bitmapDrawable = new BitmapDrawable(context2.getResources(), blurredBitmap);
                        } catch (RuntimeException e) {
                            bitmapDrawable = new BitmapDrawable(context2.getResources(), bitmap);
                        } finally {
                            if (renderScript != null) {
                                renderScript.destroy();
                            }
                        }
                    }
                    // The finished drawable is handed to the UI thread inside a DeferredRunnable
                    // together with this task and tag 9.
                    UiThread.handler.post(new DeferredRunnable(this, bitmapDrawable, (byte) 9, false));
                    break;
                }
                break;
        }
    }
}
