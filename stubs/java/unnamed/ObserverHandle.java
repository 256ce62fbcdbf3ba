package unnamed;

/** Compile-only stand-in for a library observer handle; only library cases use it. */
public class ObserverHandle {
}
