package unnamed;

/** Compile-only stand-in for a library node value; only library cases use it. */
public class NodeValue {
}
