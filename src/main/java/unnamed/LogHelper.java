package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Failure reports; an instance (kind 0) is the continuation that subscribes the app to its push topic
 * once Firebase Messaging is ready.
 */
public final class LogHelper {
    public final byte kind;

    public LogHelper(byte kind) {
        this.kind = kind;
    }

    public final Result then(Object messaging) {
        return ((FirebaseMessaging) messaging).subscribeToTopic("all");
    }

    public static void report(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void report(Object owner, String message, String prefix) {
        throw new IllegalStateException(prefix + owner + message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void logWithUri(Uri uri, String message) {
        Log.w("IconCompat", message + uri);
    }

    public static void a() {
        throw new IllegalStateException();
    }

    /** Reports a state the caller does not handle; the caller goes on with its fallback. */
    public static void reportInvalidState() {
        Log.w("LogHelper", "Invalid state");
    }
}
