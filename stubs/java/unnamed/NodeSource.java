package unnamed;

/** Compile-only stand-in for a library node source; only library cases use it. */
public class NodeSource {
}
