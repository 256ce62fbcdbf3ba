package unnamed;

/** Compile-only stand-in for an ads event callback; only library cases use it. */
public interface EventCallback {
}
