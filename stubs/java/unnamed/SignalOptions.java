package unnamed;

/** Compile-only stand-in for ads signal options; only library cases use it. */
public class SignalOptions {
}
