package unnamed;

/** Compile-only stand-in for a library digest; only library cases use it. */
public class SimpleDigest {
}
