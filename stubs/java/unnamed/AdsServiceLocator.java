package unnamed;

/** Compile-only stand-in for the ads SDK's service locator (MiscUtils.INSTANCE); only library cases use it. */
public class AdsServiceLocator {
    public Sanitizer sanitizer;
    public AdOverlayLauncher overlayLauncher;
}
