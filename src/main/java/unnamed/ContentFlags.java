/*
 * Declares shared feature-flag constants, each built once from a key and a default value. There
 * are five long settings (two weights, a minimum length, a count and a sleep period) and one
 * boolean switch that defaults to on.
 */
package unnamed;

public abstract class ContentFlags {

    public static final FeatureFlag contentAgeWeight = FeatureFlag.ofLong("gads:content_age_weight", 1L);
    public static final FeatureFlag contentLengthWeight = FeatureFlag.ofLong("gads:content_length_weight", 1L);
    public static final FeatureFlag minContentLength = FeatureFlag.ofLong("gads:min_content_len", 11L);
    public static final FeatureFlag fingerprintNumber = FeatureFlag.ofLong("gads:fingerprint_number", 10L);
    public static final FeatureFlag sleepSeconds = FeatureFlag.ofLong("gads:sleep_sec", 10L);
    public static final FeatureFlag enableContentFetching = FeatureFlag.ofBoolean("gads:enable_content_fetching", true);
}
