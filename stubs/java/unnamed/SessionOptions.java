package unnamed;

/** Compile-only stand-in for Play services session options; only library cases use it. */
public class SessionOptions {
}
