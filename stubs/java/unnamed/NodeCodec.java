package unnamed;

/** Compile-only stand-in for a library node-tree codec; only library cases use it. */
public interface NodeCodec {
    NodeTree createNode(NodeSource source, int size);

    NodeEntry combineNodes(NodeTree tree, NodeEntry left, NodeEntry right);

    void writeNode(NodeTree tree, NodeEntry entry, Object value);

    NodeEntry createChildNode(NodeTree tree, Object value, int index, NodeEntry next);
}
