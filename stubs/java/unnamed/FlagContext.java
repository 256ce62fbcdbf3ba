package unnamed;

import android.content.Context;
import java.util.function.Supplier;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class FlagContext {
    public Context context;
    public Config config;
    public Supplier<Object> appInfo;

    public Object logger() {
        return null;
    }

    public static final class Config {
        public StorageConfig storageConfig() {
            return null;
        }

        public StorageOptions storageOptions() {
            return null;
        }
    }
}
