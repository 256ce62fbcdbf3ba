package unnamed;

/** Compile-only stand-in for a library array-backed node tree; only library cases use it. */
public class ArrayNodeTree extends NodeTree {
    public ArrayNodeTree(NodeSource source, int size) {
    }
}
