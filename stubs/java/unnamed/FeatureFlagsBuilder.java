package unnamed;

/** Compile-only stand-in for a library flags builder; only library cases use it. */
public class FeatureFlagsBuilder {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;

    public FeatureFlags build() {
        return new FeatureFlags(this);
    }
}
