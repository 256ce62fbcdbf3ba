package unnamed;

/** Compile-only stand-in for a library node tree; only library cases use it. */
public class NodeTree {
}
