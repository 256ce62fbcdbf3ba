package unnamed;

/**
 * Flags controlling the AdShield providers.
 */
public abstract class AdShieldFlags {

	/** Flag to enable the ad key.  */
	public static final FeatureFlag AD_KEY_ENABLED = FeatureFlag.create("gads:ad_key_enabled", true);

	/** Flag to enable the AdShield instrumentation.  */
	public static final FeatureFlag ADSHIELD_INSTRUMENTATION_ENABLED =
			FeatureFlag.create("gads:adshield:enable_adshield_instrumentation", false);
}
