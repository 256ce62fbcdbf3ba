/*
 * Sends app error and outcome events to a remote event logger once background setup has run. The
 * constructor queues a DispatchRunnable on the environment's executor. Each logEvent call blocks
 * on the shared initLock, then builds a protobuf message with the package name, timestamp,
 * optional outcome and optional stack trace, and sends it only when enabled is set and the static
 * logger exists and reports itself available.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.RemoteException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public final class RemoteLogger {
    public static final ConditionVariable initLock = new ConditionVariable();
    public static volatile EventLogger logger = null;
    public static volatile Random randomSource = null;
    /**
     * Read by logEvent through unboxing, so a null value throws inside the try and the event is
     * dropped without notice.
     */
    public volatile Boolean enabled;
    public final LoggerEnvironment environment;

    public RemoteLogger(LoggerEnvironment environment) {
        this.environment = environment;
        environment.executor.execute(new DispatchRunnable(this, (byte) 7));
    }

    public final void logEvent(int audienceCode, int requestMode, long timestamp, String outcome, Exception exception) {
        try {
            // Every caller waits here until the shared condition is opened.
            initLock.block();
            if (this.enabled) {
                if (logger != null) {
                    ForwardingBase builder = ProtoMessage.newBuilder();
                    String packageName = this.environment.context.getPackageName();
                    // copyOnWrite runs before each setter so the change goes to the builder's own
                    // message instance.
                    builder.copyOnWrite();
                    ((ProtoMessage) builder.instance).setPackageName(packageName);
                    builder.copyOnWrite();
                    ((ProtoMessage) builder.instance).setTimestamp(timestamp);
                    if (outcome != null) {
                        builder.copyOnWrite();
                        ((ProtoMessage) builder.instance).setOutcome(outcome);
                    }
                    // The full stack trace and the exception class name travel as two separate
                    // fields.
                    if (exception != null) {
                        StringWriter stringWriter = new StringWriter();
                        exception.printStackTrace(new PrintWriter(stringWriter));
                        String name = exception.getClass().getName();
                        String stackTrace = stringWriter.toString();
                        builder.copyOnWrite();
                        ((ProtoMessage) builder.instance).setStackTrace(stackTrace);
                        builder.copyOnWrite();
                        ((ProtoMessage) builder.instance).setExceptionClass(name);
                    }
                    // The volatile logger is read once into a local, so the null check and the
                    // send use the same instance.
                    EventLogger eventLogger = logger;
                    byte[] payload = ((ProtoMessage) builder.build()).toByteArray();
                    eventLogger.getClass();
                    // A request mode of -1 is sent as 0.
                    if (requestMode == -1) {
                        requestMode = 0;
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Events are dropped when the logger isn't available. RemoteException is
                        // ignored, and other throwables are rethrown: the outer catch then
                        // swallows Exceptions, while Errors still propagate.
                        if (eventLogger.available) {
                            LogEventBuilder event = eventLogger.eventBuilder;
                            event.setPayload(payload);
                            event.setRequestMode(requestMode);
                            event.setAudienceCode(audienceCode);
                            event.complete();
                            event.send();
                        }
                    } catch (RemoteException ignored) {
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
