package unnamed;

/**
 * Stand-in for FirebaseRemoteConfigSettings and its builder. The local values file has no fetch
 * interval to honour; the setting is only kept.
 */
public final class ConfigSettings {
    public long minimumFetchInterval;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }
}
