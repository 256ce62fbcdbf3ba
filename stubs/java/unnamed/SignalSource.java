package unnamed;

/** Compile-only stand-in for an ads signal source; only library cases use it. */
public class SignalSource {
}
