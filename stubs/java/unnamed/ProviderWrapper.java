package unnamed;

/** Compile-only stand-in for a Firebase provider wrapper; only library cases use it. */
public class ProviderWrapper {
    public ProviderWrapper(ProviderHandle provider) {
    }
}
