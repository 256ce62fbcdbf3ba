/*
 * Holds three booleans copied from a FeatureFlagsBuilder, with equals and hashCode both built from
 * exactly those three values. The static isEnabled does not use these fields and reads a named
 * boolean straight from a RemoteConfig.
 */
package unnamed;

public final class FeatureFlags {
    /**
     * DEFAULT takes whatever values a fresh builder holds.
     */
    public static final FeatureFlags DEFAULT = new FeatureFlagsBuilder().build();
    public static final FeatureFlag LOG_HTML_LOAD_END = new FeatureFlag();
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;

    public FeatureFlags(FeatureFlagsBuilder featureFlagsBuilder) {
        this.flagA = featureFlagsBuilder.flagA;
        this.flagB = featureFlagsBuilder.flagB;
        this.flagC = featureFlagsBuilder.flagC;
    }

    public final boolean equals(Object obj) {
        FeatureFlags featureFlags;
        return this == obj || (obj != null && FeatureFlags.class == obj.getClass() && this.flagA == (featureFlags = (FeatureFlags) obj).flagA && this.flagB == featureFlags.flagB && this.flagC == featureFlags.flagC);
    }

    /** The app's ad switches ("ads_audio", "ads_tafsir", ...) are Remote Config booleans. */
    public static boolean isEnabled(String key, RemoteConfig config) {
        return config.getBoolean(key);
    }

    public final int hashCode() {
        // Packs the flags into bits (flagA 4, flagB 2, flagC 1), so flagA and flagC true gives 5
        // and each of the eight combinations hashes differently.
        return (((this.flagA ? 1 : 0) << 2) + ((this.flagB ? 1 : 0) << 1)) + (this.flagC ? 1 : 0);
    }
}
