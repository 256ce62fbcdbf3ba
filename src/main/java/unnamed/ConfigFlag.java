/*
 * Holds one named flag with a default and an optional source. Worker threads refresh every
 * registered flag's cache and then read this source directly, while the main thread only reads the
 * cache.
 */
package unnamed;

import java.util.List;

public final class ConfigFlag {
    /**
     * Volatile because worker refreshes write it while main-thread reads take it without locking;
     * null means nothing cached.
     */
    public volatile Object cachedValue = null;
    public final String name;
    public final Object defaultValue;
    public final FlagSource flag;

    public ConfigFlag(String name, Object defaultValue, FlagSource flag) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.flag = flag;
    }

    // Returns the override if given; off the main thread it refreshes every flag's cache and reads this flag.
    public final Object getValue(Object override) {
        if (override != null) {
            return override;
        }
        // With no FlagContext instance, neither source nor cache is used and the default is
        // returned.
        if (FlagContext.instance != null) {
            if (!ThreadUtils.isMainThread()) {
                try {
                    // Each cache becomes its source's value, or null when there is no source or
                    // the read throws IllegalStateException; a SecurityException ends the loop,
                    // leaving later flags unrefreshed.
                    for (ConfigFlag entry : (List<ConfigFlag>) FlagRegistry.ALL_FLAGS) {
                        if (ThreadUtils.isMainThread()) {
                            throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                        }
                        Object refreshed = null;
                        try {
                            FlagSource source = entry.flag;
                            if (source != null) {
                                refreshed = source.read();
                            }
                        } catch (IllegalStateException e) {}
                        entry.cachedValue = refreshed;
                    }
                } catch (SecurityException e) {}
                FlagSource source = this.flag;
                Object value;
                if (source == null) {
                    value = this.defaultValue;
                } else {
                    try {
                        value = source.read();
                    } catch (SecurityException | IllegalStateException e) {
                        value = this.defaultValue;
                    }
                }
                return value;
            }
            // On the main thread an empty cache falls back to the default.
            Object cached = this.cachedValue;
            if (cached != null) {
                return cached;
            }
        }
        return this.defaultValue;
    }
}
