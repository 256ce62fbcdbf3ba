package unnamed;

/** Compile-only stand-in for a library unsupported-operation hook; only library cases use it. */
public interface MediaSourceInitializer {
    void throwUnsupported();

    void throwUnsupportedWith(ObserverHandle handle);
}
