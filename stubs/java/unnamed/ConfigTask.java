package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's setConfigSettingsAsync task: applies the settings to the
 * config.
 */
public final class ConfigTask implements Callable<Object> {
    public final RemoteConfig config;
    public final ConfigSettings settings;
    public final byte kind;

    public ConfigTask(RemoteConfig config, ConfigSettings settings, byte kind) {
        this.config = config;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object call() {
        config.settings = settings;
        return null;
    }
}
