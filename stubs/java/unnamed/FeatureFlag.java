package unnamed;

/** Compile-only stand-in for an ads feature flag; only library cases use it. */
public class FeatureFlag {
}
