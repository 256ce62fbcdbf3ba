package unnamed;

/** Compile-only stand-in for the ads SDK's client registry; only library cases use it. */
public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public AdClientUtil clientUtil;
}
