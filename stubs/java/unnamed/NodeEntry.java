package unnamed;

/** Compile-only stand-in for a library node entry; only library cases use it. */
public class NodeEntry {
}
