/*
 * Client subclass that exposes three API descriptors and one feature check. Each descriptor is
 * built once in the static block from a name, a factory with its own byte code, and a fresh
 * builder. checkFeatures asks for a single required feature with fallback disabled. It wraps the
 * given request in a callback built with byte 21, passes the built request to c with code 2, and
 * returns whatever c returns. The constructor forwards all four arguments unchanged to the
 * superclass.
 */
package unnamed;

import android.content.Context;

public final class NotificationClient extends vn0 {

    public static final ApiDescriptor MESSAGING_API;
    public static final ApiDescriptor NOTIFICATION_API;
    public static final ApiDescriptor TELEMETRY_API;

    public final Result checkFeatures(ApiRequest fastJsonResponse) {
        cf0[] features = new cf0[] { FeatureList.REQUIRED_FEATURE };
        RequestBuilder builder = RequestBuilder.newBuilder();
        builder.features = features;
        builder.allowFallback = false;
        builder.callback = new FeatureCheckCallback(fastJsonResponse, (byte) 21);
        return c(2, builder.build());
    }

    static {
        MESSAGING_API = new ApiDescriptor("CloudMessaging.API", new ApiClientFactory((byte) 4), new ApiBuilder());
        NOTIFICATION_API = new ApiDescriptor("ClientNotification.API", new ApiClientFactory((byte) 2), new ApiBuilder());
        TELEMETRY_API = new ApiDescriptor("ClientTelemetry.API", new ApiClientFactory((byte) 3), new ApiBuilder());
    }

    public NotificationClient(Context context, ApiDescriptor apiDescriptor, ClientSettings clientSettings,
            ClientCallbacks asyncTaskCallback) {
        super(context, apiDescriptor, clientSettings, asyncTaskCallback);
    }
}
