package unnamed;

/** Compile-only stand-in for the ads SDK's client registry; only library cases use it. */
public class AdsServiceRegistry {
    public RequestSettings requestSettings;

    public static AdsServiceRegistry getInstance() {
        throw new UnsupportedOperationException();
    }
}
