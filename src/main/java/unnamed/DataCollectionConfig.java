/*
 * Holds settings captured once at construction: the application context, two optional limits
 * passed in as-is, and values copied from an optional settings object.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionConfig {

    public final Context appContext;

    public final Long timeoutMillis;

    public final Long maxAgeMillis;

    public boolean dataCollectionEnabled = true;

    public String settingsVersion;
    public long settingsTimestamp;
    public InitSettings sessionSettings;
    public Boolean dataCollectionDefault;

    public DataCollectionConfig(Context context, InitSettings settings, Long timeoutMillis, Long maxAgeMillis){
        Checks.checkNotNull(context);
        // Storing the application context rather than the given one ties this object to the
        // application's lifetime, not to a shorter-lived caller.
        Context appCtx = context.getApplicationContext();
        Checks.checkNotNull(appCtx);
        this.appContext = appCtx;
        this.timeoutMillis = timeoutMillis;
        this.maxAgeMillis = maxAgeMillis;

        // With null settings, collection stays enabled, the version and default stay null and the
        // timestamp stays 0.
        if (settings != null) {
            this.sessionSettings = settings;
            this.dataCollectionEnabled = settings.dataCollectionEnabled;
            this.settingsTimestamp = settings.timestamp;
            this.settingsVersion = settings.version;

            BaseBundle bundle = settings.extras;
            if (bundle != null) {
                // A bundle without the key yields true; with no bundle the default stays null,
                // which is not the same as false.
                this.dataCollectionDefault = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
